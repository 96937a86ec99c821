/*
 * Describes a set type entry: its name, description, element type, byte size, start scope,
 * accessibility, visibility and declaration flag and position. It also gives allocation,
 * association and data-location values typed as Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface ISetType extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    Accessibility getAccessibility();

    Object getAllocated();

    Object getAssociated();

    int getByteSize();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    Object getDataLocation();

    boolean getDeclaration();

    String getDescription();

    String getName();

    int getStartScope();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getType();

    Visibility getVisibility();

}
