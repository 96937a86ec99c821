/*
 * Describes an enumeration type entry: its name, byte size and bit/byte strides, declaration
 * position and flag, and accessibility and visibility. It also links to its abstract origin,
 * specification, underlying type and sibling.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IEnumerationType extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    Accessibility getAccessibility();

    Object getAllocated();

    Object getAssociated();

    int getBitStride();

    /**
     * Sizes and strides are primitive ints and cannot be null, so a missing attribute has to show
     * up as some int value or an exception.
     */
    int getByteSize();

    int getByteStride();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    boolean getDeclaration();

    Object getDataLocation();

    String getDescription();

    String getName();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getSpecification();

    int getStartScope();

    IDebugInformationEntry getType();

    Visibility getVisibility();

}
