package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

import java.io.File;

/**
 * getLocation gives where the common block's storage lives. The variables placed in it appear
 * among the children of this entry.
 */
public interface ICommonBlock extends IDebugInformationEntry {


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
     * Returns the DW_AT_declaration attribute (if present).
     */
    public boolean getDeclaration();

    /**
     * Returns the DW_AT_description attribute (if present).
     */
    public String getDescription();

    /**
     * Returns the DW_AT_location attribute (if present).
     */
    public ILocation getLocation();

    /**
     * Returns the DW_AT_name attribute (if present).
     */
    public String getName();

    /**
     * Returns the DW_AT_segment attribute (if present).
     */
    public IAddress getSegment();

    /**
     * Returns the sibling
     */
    public IDebugInformationEntry getSibling();

    /**
     * Returns the DW_AT_visibility attribute (if present).
     */
    public Visibility getVisibility();

}
