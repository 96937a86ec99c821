/*
 * Describes a member entry: its name, type, accessibility, visibility and declaration position. It
 * also gives byte size, bit size and bit offset, and a mutable value typed as Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IMember extends IDebugInformationEntry {

    Accessibility getAccessibility();

    int getBitOffset();

    int getBitSize();

    int getByteSize();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    /**
     * Given as an ILocation, so the member's position is obtained by evaluating it against a
     * context, not read as a fixed number.
     */
    ILocation getDataMemberLocation();

    boolean getDeclaration();

    String getDescription();

    Object getMutable();

    String getName();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getType();

    Visibility getVisibility();

}
