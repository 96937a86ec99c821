/*
 * Describes a string type entry: its name, byte size, an int string length, accessibility,
 * visibility and start scope. It also gives its declaration flag and position, and allocation,
 * association and data-location values typed as Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IStringType extends IDebugInformationEntry {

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

    int getStartScope();

    int getStringLength();

    Visibility getVisibility();

}
