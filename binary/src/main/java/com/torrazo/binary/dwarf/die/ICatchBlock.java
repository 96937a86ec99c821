package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

/**
 * The code range covered is given either by the low and high pc or by the ranges. getRanges is
 * typed Object for the latter.
 */
public interface ICatchBlock extends IDebugInformationEntry {

    /**
     * Returns the DW_AT_abstract_origin (if present)
     */
    public IDebugInformationEntry getAbstractOrigin();

    /**
     * Returns the DW_AT_high_pc (if present).
     */
    public IAddress getHighPc();

    /**
     * Returns the DW_AT_low_pc (if present).
     */
    public IAddress getLowPc();

    /**
     * Returns the DW_AT_ranges (if present).
     */
    public Object getRanges();

    /**
     * Returns the DW_AT_segment attribute (if present).
     */
    public IAddress getSegment();

    /**
     * Returns the sibling
     */
    public IDebugInformationEntry getSibling();
}
