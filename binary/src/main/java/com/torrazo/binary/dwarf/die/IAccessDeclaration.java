package com.torrazo.binary.dwarf.die;

import java.io.File;

/**
 * The int getters return primitives. An absent attribute therefore cannot be told apart from a
 * present one by the returned value alone.
 */
public interface IAccessDeclaration extends IDebugInformationEntry {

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
     * Returns the DW_AT_accessibility attribute (if present).
     */
    public Accessibility getAccessibility();

    /**
     * Returns the DW_AT_description attribute (if present).
     */
    public String getDescription();

    /**
     * Returns the DW_AT_name attribute (if present).
     */
    public String getName();

    /**
     * Returns the sibling
     */
    public IDebugInformationEntry getSibling();

}
