package com.torrazo.binary.dwarf.die;

import java.io.File;

/**
 * Allocated, associated and data location are typed Object because DWARF allows more than one form
 * for them, such as a constant or an expression. The int getters cannot signal absence with null.
 */
public interface IArrayType extends IDebugInformationEntry {

    /**
     * Return the DW_AT_decl_column attribute value attribute (if present)
     */
    public int getDeclColumn();

    /**
     * Return the DW_AT_decl_file attribute (if present)
     */
    public File getDeclFile();

    /**
     * Return the DW_AT_decl_line attribute (if present)
     */
    public int getDeclLine();

    /**
     * Returns the DW_AT_abstract_origin (if present)
     */
    public IDebugInformationEntry getAbstractOrigin();

    /**
     * Returns the DW_AT_accessibility attribute (if present).
     */
    public Accessibility getAccessibility();

    /**
     * Returns the DW_AT_allocated attribute (if present).
     */
    public Object getAllocated();

    /**
     * Returns the DW_AT_associated attribute (if present).
     */
    public Object getAssociated();

    /**
     * Returns the DW_AT_bit_stride attribute (if present).
     */
    public int getBitStride();

    /**
     * Returns the DW_AT_byte_size attribute (if present).
     */
    public int getByteSize();

    /**
     * Returns the DW_AT_data_location attribute (if present).
     */
    public Object getDataLocation();

    /**
     * Returns the DW_AT_declaration attribute (if present).
     */
    public boolean getDeclaration();

    /**
     * Returns the DW_AT_description attribute (if present).
     */
    public String getDescription();

    /**
     * Returns the DW_AT_name attribute (if present).
     */
    public String getName();

    /**
     * Returns the DW_AT_ordering attribute (if present).
     */
    public Ordering getOrdering();

    /**
     * Returns the sibling
     */
    public IDebugInformationEntry getSibling();

    /**
     * Returns the DW_AT_specification (if present)
     */
    public IDebugInformationEntry getSpecification();

    /**
     * Returns the DW_AT_start_scope attribute (if present).
     */
    public int getStartScope();

    /**
     * Returns the DW_AT_type (if present)
     */
    public IDebugInformationEntry getType();

    /**
     * Returns the DW_AT_visibility attribute (if present).
     */
    public Visibility getVisibility();
}
