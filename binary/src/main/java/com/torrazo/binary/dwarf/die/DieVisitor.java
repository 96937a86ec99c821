/*
 * Default traversal over a tree of DWARF debug information entries. Each visit method ignores the
 * entry's own attributes and passes the given visitor to each child returned by getChildren, in
 * that order. Subclasses override the visits they care about, act on the entry, then call the
 * super method to keep walking; leaving that call out stops the walk below that entry. Children
 * receive the visitor parameter, not this, so the object the caller passed in stays the one handed
 * to every child. Only children are walked, and no sibling, type or other referenced entry is
 * followed.
 */
package com.torrazo.binary.dwarf.die;

public class DieVisitor implements IDieVisitor {

    /**
     * An entry with no children makes this method a no-op. getChildren must not return null, or
     * the loop throws NullPointerException. The entry's getSibling is never consulted, so siblings
     * are reached only from their shared parent's loop.
     */
    @Override
    public void visitAccessDeclaration(IAccessDeclaration die, IDieVisitor visitor) {
        // If a child's accept throws, the loop ends and the children after it in the list are
        // never handed the visitor.
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * getType names the element type, but that entry is reached only if it is also a child; this
     * loop follows nothing except getChildren.
     */
    @Override
    public void visitArrayType(IArrayType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitBaseType(IBaseType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * No address filtering happens here. To walk only blocks that cover a pc, override this method
     * and compare the pc against getLowPc and getHighPc before calling super.
     */
    @Override
    public void visitCatchBlock(ICatchBlock die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * getSpecification and getAbstractOrigin point at other entries that are not visited from
     * here, so a declaration and its definition are each reached only from their own parents.
     */
    @Override
    public void visitClassType(IClassType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * getLocation is never evaluated during the walk, so descending through a common block needs
     * no register or memory context.
     */
    @Override
    public void visitCommonBlock(ICommonBlock die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitCommonInclusion(ICommonInclusion die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * Units returned by IDWARF.getCompileUnits are the roots of a walk; here their top-level
     * entries receive the visitor in getChildren order.
     */
    @Override
    public void visitCompileUnit(ICompileUnit die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitCondition(ICondition die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitConstType(IConstType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitConstant(IConstant die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitDwarfProcedure(IDwarfProcedure die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitEntryPoint(IEntryPoint die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * In DWARF the enumerators of an enumeration are its children, so this loop is what hands the
     * visitor to each of them.
     */
    @Override
    public void visitEnumerationType(IEnumerationType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitEnumerator(IEnumerator die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitFileType(IFileType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitFormalParameter(IFormalParameter die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitFriend(IFriend die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitImportedDeclaration(IImportedDeclaration die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitImportedModule(IImportedModule die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * The unit named by the import is not followed; only this entry's own children are handed the
     * visitor.
     */
    @Override
    public void visitImportedUnit(IImportedUnit die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitInheritance(IInheritance die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * The abstract origin of an inlined call is not walked from here, so the original subprogram
     * is visited only from its own parent.
     */
    @Override
    public void visitInlinedSubroutine(IInlinedSubroutine die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitInterfaceType(IInterfaceType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitLabel(ILabel die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitLexicalBlock(ILexicalBlock die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitMember(IMember die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitModule(IModule die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitNamelist(INamelist die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitNamelistItem(INamelistItem die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitNamespace(INamespace die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitPackedType(IPackedType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * Handled exactly like visitCompileUnit: the partial unit's top-level entries get the visitor
     * in list order.
     */
    @Override
    public void visitPartialUnit(IPartialUnit die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * The pointed-to type is not followed, so a self-referencing structure does not send these
     * default methods round a cycle through type references.
     */
    @Override
    public void visitPointerType(IPointerType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitPtrToMemberType(IPtrToMemberType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitReferenceType(IReferenceType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitRestrictType(IRestrictType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitSetType(ISetType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitSharedType(ISharedType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitStringType(IStringType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * A structure's members, inheritance entries and nested types are its children in DWARF. An
     * override that skips super hides all of them from the visitor.
     */
    @Override
    public void visitStructureType(IStructureType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * Formal parameters, local variables and lexical blocks sit below a subprogram, so skipping
     * super here skips the whole body of the function.
     */
    @Override
    public void visitSubprogram(ISubprogram die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitSubrangeType(ISubrangeType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitSubroutineType(ISubroutineType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitTemplateTypeParameter(ITemplateTypeParameter die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitTemplateValueParameter(ITemplateValueParameter die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitThrownType(IThrownType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitTryBlock(ITryBlock die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitTypedef(ITypedef die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitUnionType(IUnionType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitUnspecifiedParameters(IUnspecifiedParameters die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitUnspecifiedType(IUnspecifiedType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitVariable(IVariable die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitVariant(IVariant die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * The variants of a variant part are its children; the discriminant named by the entry is not
     * visited from here.
     */
    @Override
    public void visitVariantPart(IVariantPart die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    @Override
    public void visitVolatileType(IVolatileType die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

    /**
     * The methods run in alphabetical order of entry type and all share the same loop. A new visit
     * method should keep both that order and the pass-the-parameter rule.
     */
    @Override
    public void visitWithStmt(IWithStmt die, IDieVisitor visitor) {
        for (IDebugInformationEntry child : die.getChildren()) {
            child.accept(visitor);
        }
    }

}
