/*
 * Describes a file type entry: its name, byte size, element type, declaration position, start
 * scope and visibility. It also gives allocation, association and data-location values typed as
 * Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IFileType extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    Object getAllocated();

    Object getAssociated();

    int getByteSize();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    Object getDataLocation();

    String getDescription();

    String getName();

    IDebugInformationEntry getSibling();

    int getStartScope();

    IDebugInformationEntry getType();

    Visibility getVisibility();

}
