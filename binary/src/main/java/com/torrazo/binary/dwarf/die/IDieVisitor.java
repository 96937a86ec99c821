/*
 * Visitor over debug entries, paired with accept on IDebugInformationEntry. There is one visit
 * method for each typed entry interface in this package. Each one receives the entry already
 * narrowed to its interface, so an implementation reads typed attributes without casting. Each
 * method also takes a second IDieVisitor argument next to the entry. Implementations decide what
 * to do with children, which every entry exposes through getChildren.
 */
package com.torrazo.binary.dwarf.die;

/**
 * Adding an entry kind means adding a method here, and the language then requires every
 * implementation to add it as well.
 */
public interface IDieVisitor {

    /**
     * The methods are ordered alphabetically by entry kind; keeping that order makes a missing
     * kind easy to spot when extending the interface.
     */
    void visitAccessDeclaration(IAccessDeclaration accessDeclaration,
            IDieVisitor visitor);

    void visitArrayType(IArrayType arrayType, IDieVisitor visitor);

    void visitBaseType(IBaseType baseType, IDieVisitor visitor);

    void visitCatchBlock(ICatchBlock catchBlock, IDieVisitor visitor);

    void visitClassType(IClassType classType, IDieVisitor visitor);

    void visitCommonBlock(ICommonBlock commonBlock, IDieVisitor visitor);

    void visitCommonInclusion(ICommonInclusion commonInclusion,
            IDieVisitor visitor);

    /**
     * ICompileUnit offers both getChildren and typed getSubPrograms and getVariables lists, so an
     * implementation can walk the unit either way.
     */
    void visitCompileUnit(ICompileUnit compileUnit, IDieVisitor visitor);

    void visitCondition(ICondition condition, IDieVisitor visitor);

    void visitConstType(IConstType constType, IDieVisitor visitor);

    void visitConstant(IConstant constant, IDieVisitor visitor);

    /**
     * Apart from the members every entry shares, the only value such an entry offers is its
     * location.
     */
    void visitDwarfProcedure(IDwarfProcedure dwarfProcedure, IDieVisitor visitor);

    void visitEntryPoint(IEntryPoint entryPoint, IDieVisitor visitor);

    void visitEnumerationType(IEnumerationType enumerationType,
            IDieVisitor visitor);

    void visitEnumerator(IEnumerator enumerator, IDieVisitor visitor);

    void visitFileType(IFileType fileType, IDieVisitor visitor);

    void visitFormalParameter(IFormalParameter formalParameter,
            IDieVisitor visitor);

    void visitFriend(IFriend friend, IDieVisitor visitor);

    void visitImportedDeclaration(IImportedDeclaration importedDeclaration,
            IDieVisitor visitor);

    void visitImportedModule(IImportedModule importedModule, IDieVisitor visitor);

    void visitImportedUnit(IImportedUnit importedUnit, IDieVisitor visitor);

    void visitInheritance(IInheritance inheritance, IDieVisitor visitor);

    void visitInlinedSubroutine(IInlinedSubroutine inlinedSubroutine,
            IDieVisitor visitor);

    void visitInterfaceType(IInterfaceType interfaceType, IDieVisitor visitor);

    void visitLabel(ILabel label, IDieVisitor visitor);

    void visitLexicalBlock(ILexicalBlock lexicalBlock, IDieVisitor visitor);

    void visitMember(IMember member, IDieVisitor visitor);

    void visitModule(IModule module, IDieVisitor visitor);

    void visitNamelist(INamelist namelist, IDieVisitor visitor);

    void visitNamelistItem(INamelistItem namelistItem, IDieVisitor visitor);

    void visitNamespace(INamespace namespace, IDieVisitor visitor);

    void visitPackedType(IPackedType packedType, IDieVisitor visitor);

    /**
     * IPartialUnit carries the same unit-level attributes as ICompileUnit but offers no subprogram
     * or variable lists, so its handling cannot rely on them.
     */
    void visitPartialUnit(IPartialUnit partialUnit, IDieVisitor visitor);

    void visitPointerType(IPointerType pointerType, IDieVisitor visitor);

    void visitPtrToMemberType(IPtrToMemberType ptrToMemberType,
            IDieVisitor visitor);

    void visitReferenceType(IReferenceType referenceType, IDieVisitor visitor);

    void visitRestrictType(IRestrictType restrictType, IDieVisitor visitor);

    void visitSetType(ISetType setType, IDieVisitor visitor);

    void visitSharedType(ISharedType sharedType, IDieVisitor visitor);

    void visitStringType(IStringType stringType, IDieVisitor visitor);

    void visitStructureType(IStructureType structureType, IDieVisitor visitor);

    /**
     * ISubprogram adds typed lists of parameters and variables alongside getChildren.
     */
    void visitSubprogram(ISubprogram subprogram, IDieVisitor visitor);

    void visitSubrangeType(ISubrangeType subrangeType, IDieVisitor visitor);

    void visitSubroutineType(ISubroutineType subroutineType, IDieVisitor visitor);

    void visitTemplateTypeParameter(
            ITemplateTypeParameter templateTypeParameter, IDieVisitor visitor);

    void visitTemplateValueParameter(
            ITemplateValueParameter templateValueParameter, IDieVisitor visitor);

    void visitThrownType(IThrownType thrownType, IDieVisitor visitor);

    void visitTryBlock(ITryBlock tryBlock, IDieVisitor visitor);

    void visitTypedef(ITypedef typedef, IDieVisitor visitor);

    void visitUnionType(IUnionType unionType, IDieVisitor visitor);

    void visitUnspecifiedParameters(
            IUnspecifiedParameters unspecifiedParameters, IDieVisitor visitor);

    void visitUnspecifiedType(IUnspecifiedType unspecifiedType,
            IDieVisitor visitor);

    void visitVariable(IVariable variable, IDieVisitor visitor);

    void visitVariant(IVariant variant, IDieVisitor visitor);

    void visitVariantPart(IVariantPart variantPart, IDieVisitor visitor);

    void visitVolatileType(IVolatileType volatileType, IDieVisitor visitor);

    void visitWithStmt(IWithStmt withStmt, IDieVisitor visitor);

}
