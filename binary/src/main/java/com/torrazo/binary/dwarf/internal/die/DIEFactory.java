/*
 * Builds the entry tree while entries are read. createNode picks a concrete entry class from the
 * tag, attaches the new entry to whatever entry is on top of the stack, and records it in an
 * offset map. The caller drives nesting: it pushes an entry after creating it so that later
 * entries become its children, and pops it when those children end. createNode sets the root only
 * while none exists, but push replaces it whenever the stack is empty. All entries share the one
 * converter given at construction, and the protected create methods let a subclass substitute its
 * own entry classes.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.Tag;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Creates debugging information entries by tag, links them into a tree
 * and indexes them by offset.
 * <p>
 * Each debugging information entry begins with a code that represents an
 * entry in an abbreviations table. The table defines the tag of the
 * entry and all of its attributes with their corresponding forms.
 */
public class DIEFactory {

    /**
     * The converter is stored once and handed to every entry this factory creates, so all entries
     * in one tree convert attribute values the same way.
     */
    public DIEFactory(TypeConverter converter) {
        this.converter = converter;
    }

    /**
     * Add a newly created debugging information entry to the stack.
     *
     * @param die the debugging information entry.
     */
    public void push(DebugInformationEntry die) {
        // Any push onto an empty stack makes that entry the root and replaces an earlier root.
        // Pushing a second top-level entry after the first has been popped therefore changes what
        // getRoot returns.
        if (stack.isEmpty()) {
            root = die;
        }
        // Pushing does not add the entry as a child, because createNode already linked it to the
        // previous top. Push only makes it the parent for the nodes created next.
        stack.push(die);
    }

    /**
     * Remove a debugging information entry from the stack.
     */
    public void pop() {
        // Popping an empty java.util.Stack throws EmptyStackException, so pops must match earlier
        // pushes one for one.
        stack.pop();
    }

    /**
     * Get the root node
     *
     * @return the root if there is one
     */
    public DebugInformationEntry getRoot() {
        // Null until an entry is either created while the stack is empty or pushed.
        return root;
    }

    /**
     * Return the Map of debugging information entries.
     *
     * @return the map.
     */
    public Map<Integer, IDebugInformationEntry> getMap() {
        // Returns the live map, not a copy. Changes the caller makes are seen by this factory, and
        // later createNode calls keep adding to the map the caller holds.
        return dieMap;
    }

    /**
     * Creates the entry for one tag, links it into the tree and indexes it, but does not push it;
     * callers that expect children must push the result themselves. Example: createNode(compile
     * unit, m1, 11) on an empty stack sets the root and maps 11 to it. The caller then pushes it,
     * createNode(variable, m2, 40) becomes the unit's child and maps 40, and a pop empties the
     * stack again.
     */
    public DebugInformationEntry createNode(Tag tag, Map<Attribute, IAttributeValue> values, int offset) {
        DebugInformationEntry node = null;
        // Switching on a null tag throws NullPointerException before any case runs.
        switch (tag) {
            // Each case calls exactly one creator and breaks, so at most one entry is built per
            // call.
            case DW_TAG_access_declaration:
                node = createAccessDeclaration(values, offset);
                break;
            case DW_TAG_array_type:
                node = createArrayType(values, offset);
                break;
            case DW_TAG_base_type:
                node = createBaseType(values, offset);
                break;
            case DW_TAG_catch_block:
                node = createCatchBlock(values, offset);
                break;
            case DW_TAG_class_type:
                node = createClassType(values, offset);
                break;
            case DW_TAG_common_block:
                node = createCommonBlock(values, offset);
                break;
            case DW_TAG_common_inclusion:
                node = createCommonInclusion(values, offset);
                break;
            // Compile units get no special handling here; whether this entry becomes the root
            // depends only on the stack and root state checked below.
            case DW_TAG_compile_unit:
                node = createCompileUnit(values, offset);
                break;
            case DW_TAG_condition:
                node = createCondition(values, offset);
                break;
            case DW_TAG_const_type:
                node = createConstType(values, offset);
                break;
            case DW_TAG_constant:
                node = createConstant(values, offset);
                break;
            case DW_TAG_dwarf_procedure:
                node = createDwarfProcedure(values, offset);
                break;
            case DW_TAG_entry_point:
                node = createEntryPoint(values, offset);
                break;
            case DW_TAG_enumeration_type:
                node = createEnumerationType(values, offset);
                break;
            case DW_TAG_enumerator:
                node = createEnumerator(values, offset);
                break;
            case DW_TAG_file_type:
                node = createFileType(values, offset);
                break;
            case DW_TAG_formal_parameter:
                node = createFormalParameter(values, offset);
                break;
            case DW_TAG_friend:
                node = createFriend(values, offset);
                break;
            case DW_TAG_imported_declaration:
                node = createImportedDeclaration(values, offset);
                break;
            case DW_TAG_imported_module:
                node = createImportedModule(values, offset);
                break;
            case DW_TAG_imported_unit:
                node = createImportedUnit(values, offset);
                break;
            case DW_TAG_inheritance:
                node = createInheritance(values, offset);
                break;
            case DW_TAG_inlined_subroutine:
                node = createInlinedSubroutine(values, offset);
                break;
            case DW_TAG_interface_type:
                node = createInterfaceType(values, offset);
                break;
            case DW_TAG_label:
                node = createLabel(values, offset);
                break;
            case DW_TAG_lexical_block:
                node = createLexicalBlock(values, offset);
                break;
            case DW_TAG_member:
                node = createMember(values, offset);
                break;
            case DW_TAG_module:
                node = createModule(values, offset);
                break;
            case DW_TAG_namelist:
                node = createNamelist(values, offset);
                break;
            case DW_TAG_namelist_item:
                node = createNamelistItem(values, offset);
                break;
            case DW_TAG_namespace:
                node = createNamespace(values, offset);
                break;
            case DW_TAG_packed_type:
                node = createPackedType(values, offset);
                break;
            case DW_TAG_partial_unit:
                node = createPartialUnit(values, offset);
                break;
            case DW_TAG_pointer_type:
                node = createPointerType(values, offset);
                break;
            case DW_TAG_ptr_to_member_type:
                node = createPtrToMemberType(values, offset);
                break;
            case DW_TAG_reference_type:
                node = createReferenceType(values, offset);
                break;
            case DW_TAG_restrict_type:
                node = createRestrictType(values, offset);
                break;
            case DW_TAG_set_type:
                node = createSetType(values, offset);
                break;
            case DW_TAG_shared_type:
                node = createSharedType(values, offset);
                break;
            case DW_TAG_string_type:
                node = createStringType(values, offset);
                break;
            case DW_TAG_structure_type:
                node = createStructureType(values, offset);
                break;
            case DW_TAG_subprogram:
                node = createSubprogram(values, offset);
                break;
            case DW_TAG_subrange_type:
                node = createSubrangeType(values, offset);
                break;
            case DW_TAG_subroutine_type:
                node = createSubroutineType(values, offset);
                break;
            case DW_TAG_template_type_parameter:
                node = createTemplateTypeParameter(values, offset);
                break;
            case DW_TAG_template_value_parameter:
                node = createTemplateValueParameter(values, offset);
                break;
            case DW_TAG_thrown_type:
                node = createThrownType(values, offset);
                break;
            case DW_TAG_try_block:
                node = createTryBlock(values, offset);
                break;
            case DW_TAG_typedef:
                node = createTypedef(values, offset);
                break;
            case DW_TAG_union_type:
                node = createUnionType(values, offset);
                break;
            case DW_TAG_unspecified_parameters:
                node = createUnspecifiedParameters(values, offset);
                break;
            case DW_TAG_unspecified_type:
                node = createUnspecifiedType(values, offset);
                break;
            case DW_TAG_variable:
                node = createVariable(values, offset);
                break;
            case DW_TAG_variant:
                node = createVariant(values, offset);
                break;
            case DW_TAG_variant_part:
                node = createVariantPart(values, offset);
                break;
            case DW_TAG_volatile_type:
                node = createVolatileType(values, offset);
                break;
            case DW_TAG_with_stmt:
                node = createWithStmt(values, offset);
                break;
            // Tags without a case land here and leave node null. The entry is then neither linked
            // nor indexed, and null is returned, which the caller must handle.
            default:
                break;
        }

        // Linking and indexing happen only for a created node, so this method never puts a null
        // into the map.
        if (node != null) {
            if (!stack.isEmpty()) {
                // The parent is the top of the stack, meaning the most recently pushed entry not
                // yet popped. addChild also sets the child's parent link, so both directions are
                // set in this one step.
                stack.peek().addChild(node);
            } else if (root == null) {
                root = node;
            }

            // Entries are indexed by offset. A second entry with the same offset replaces the
            // first in the map, while the first stays wherever it was linked in the tree.
            dieMap.put(offset, node);
        }

        // Returns the same object that was just linked and indexed, ready to be pushed if it will
        // own children.
        return node;
    }

    /**
     * Each create method only constructs its class with the given map, offset and shared
     * converter. They are protected so a subclass can override one to return a subclass of that
     * entry type, which createNode then links and indexes like any other.
     */
    protected AccessDeclaration createAccessDeclaration(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new AccessDeclaration(attributes, offset, converter);
    }

    protected ArrayType createArrayType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new ArrayType(attributes, offset, converter);
    }

    protected BaseType createBaseType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new BaseType(attributes, offset, converter);
    }

    protected CatchBlock createCatchBlock(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new CatchBlock(attributes, offset, converter);
    }

    protected ClassType createClassType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new ClassType(attributes, offset, converter);
    }

    protected CommonBlock createCommonBlock(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new CommonBlock(attributes, offset, converter);
    }

    protected CommonInclusion createCommonInclusion(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new CommonInclusion(attributes, offset, converter);
    }

    protected CompileUnit createCompileUnit(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new CompileUnit(attributes, offset, converter);
    }

    protected Condition createCondition(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Condition(attributes, offset, converter);
    }

    protected ConstType createConstType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new ConstType(attributes, offset, converter);
    }

    protected Constant createConstant(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Constant(attributes, offset, converter);
    }

    protected DwarfProcedure createDwarfProcedure(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new DwarfProcedure(attributes, offset, converter);
    }

    protected EntryPoint createEntryPoint(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new EntryPoint(attributes, offset, converter);
    }

    protected EnumerationType createEnumerationType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new EnumerationType(attributes, offset, converter);
    }

    protected Enumerator createEnumerator(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Enumerator(attributes, offset, converter);
    }

    protected FileType createFileType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new FileType(attributes, offset, converter);
    }

    protected FormalParameter createFormalParameter(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new FormalParameter(attributes, offset, converter);
    }

    protected Friend createFriend(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Friend(attributes, offset, converter);
    }

    protected ImportedDeclaration createImportedDeclaration(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new ImportedDeclaration(attributes, offset, converter);
    }

    protected ImportedModule createImportedModule(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new ImportedModule(attributes, offset, converter);
    }

    protected ImportedUnit createImportedUnit(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new ImportedUnit(attributes, offset, converter);
    }

    protected Inheritance createInheritance(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Inheritance(attributes, offset, converter);
    }

    protected InlinedSubroutine createInlinedSubroutine(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new InlinedSubroutine(attributes, offset, converter);
    }

    protected InterfaceType createInterfaceType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new InterfaceType(attributes, offset, converter);
    }

    protected Label createLabel(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Label(attributes, offset, converter);
    }

    protected LexicalBlock createLexicalBlock(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new LexicalBlock(attributes, offset, converter);
    }

    protected Member createMember(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Member(attributes, offset, converter);
    }

    protected Module createModule(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Module(attributes, offset, converter);
    }

    protected Namelist createNamelist(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Namelist(attributes, offset, converter);
    }

    protected NamelistItem createNamelistItem(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new NamelistItem(attributes, offset, converter);
    }

    protected Namespace createNamespace(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Namespace(attributes, offset, converter);
    }

    protected PackedType createPackedType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new PackedType(attributes, offset, converter);
    }

    protected PartialUnit createPartialUnit(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new PartialUnit(attributes, offset, converter);
    }

    protected PointerType createPointerType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new PointerType(attributes, offset, converter);
    }

    protected PtrToMemberType createPtrToMemberType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new PtrToMemberType(attributes, offset, converter);
    }

    protected ReferenceType createReferenceType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new ReferenceType(attributes, offset, converter);
    }

    protected RestrictType createRestrictType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new RestrictType(attributes, offset, converter);
    }

    protected SetType createSetType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new SetType(attributes, offset, converter);
    }

    protected SharedType createSharedType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new SharedType(attributes, offset, converter);
    }

    protected StringType createStringType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new StringType(attributes, offset, converter);
    }

    protected StructureType createStructureType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new StructureType(attributes, offset, converter);
    }

    protected Subprogram createSubprogram(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Subprogram(attributes, offset, converter);
    }

    protected SubrangeType createSubrangeType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new SubrangeType(attributes, offset, converter);
    }

    protected SubroutineType createSubroutineType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new SubroutineType(attributes, offset, converter);
    }

    protected TemplateTypeParameter createTemplateTypeParameter(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new TemplateTypeParameter(attributes, offset, converter);
    }

    protected TemplateValueParameter createTemplateValueParameter(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new TemplateValueParameter(attributes, offset, converter);
    }

    protected ThrownType createThrownType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new ThrownType(attributes, offset, converter);
    }

    protected TryBlock createTryBlock(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new TryBlock(attributes, offset, converter);
    }

    protected Typedef createTypedef(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Typedef(attributes, offset, converter);
    }

    protected UnionType createUnionType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new UnionType(attributes, offset, converter);
    }

    protected UnspecifiedParameters createUnspecifiedParameters(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new UnspecifiedParameters(attributes, offset, converter);
    }

    protected UnspecifiedType createUnspecifiedType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new UnspecifiedType(attributes, offset, converter);
    }

    protected Variable createVariable(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Variable(attributes, offset, converter);
    }

    protected Variant createVariant(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new Variant(attributes, offset, converter);
    }

    protected VariantPart createVariantPart(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new VariantPart(attributes, offset, converter);
    }

    protected VolatileType createVolatileType(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new VolatileType(attributes, offset, converter);
    }

    /**
     * A tag produces an entry only if createNode's switch has a case that calls a creator like
     * these.
     */
    protected WithStmt createWithStmt(Map<Attribute, IAttributeValue> attributes, int offset) {
        return new WithStmt(attributes, offset, converter);
    }

    /**
     * Maps offsets to entries. Only createNode fills it, and getMap shares it with callers.
     */
    private final Map<Integer, IDebugInformationEntry> dieMap = new HashMap<>();
    /**
     * Holds the chain of open parents; its top receives each newly created child.
     */
    private final Stack<DebugInformationEntry> stack = new Stack<>();
    /**
     * Set by push or createNode under the rules described there, and never reset to null
     * afterwards.
     */
    private DebugInformationEntry root;

    /**
     * Protected so that subclass creators can pass the same converter to the entries they build.
     */
    protected final TypeConverter converter;
}
