/*
 * Exposes a formal parameter entry: its name, type, default value, constant value, byte order,
 * segment and declaration position. It also carries artificial, optional and variable-parameter
 * flags.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

import java.io.File;

public interface IFormalParameter extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    boolean getArtificial();

    /**
     * Typed as Object, so the runtime type must be checked before use.
     */
    Object getConstValue();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    IDebugInformationEntry getDefaultValue();

    String getDescription();

    Endianity getEndianity();

    boolean getIsOptional();

    /**
     * An ILocation can be evaluated against a memory and register context to obtain, read or write
     * the parameter's bytes.
     */
    ILocation getLocation();

    String getName();

    IAddress getSegment();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getType();

    boolean getVariableParameter();

}
