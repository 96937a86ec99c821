/*
 * Exposes a structure type entry: its name, byte size, accessibility, visibility, start scope and
 * declaration flag and position. It links to its abstract origin, specification and sibling, and
 * gives allocation, association and data-location values typed as Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IStructureType extends IDebugInformationEntry {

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

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getSpecification();

    int getStartScope();

    Visibility getVisibility();

}
