/*
 * Describes a pointer-to-member type entry: its name, type, address class, declaration position
 * and flag, visibility and allocation-related values. It also gives an int containing-type
 * reference and a use location typed as Object, not an ILocation.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IPtrToMemberType extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    int getAddressClass();

    Object getAllocated();

    Object getAssociated();

    int getContainingType();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    Object getDataLocation();

    boolean getDeclaration();

    String getDescription();

    String getName();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getType();

    Object getUseLocation();

    Visibility getVisibility();

}
