/*
 * Describes a constant entry: name, type, value, byte order, accessibility, visibility, external
 * and declaration flags, start scope and declaration position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IConstant extends IDebugInformationEntry {

    Accessibility getAccessibility();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    boolean getDeclaration();

    /**
     * Typed as Object, so callers must check the runtime type before using the value.
     */
    Object getConstValue();

    String getDescription();

    Endianity getEndianity();

    boolean getExternal();

    String getName();

    IDebugInformationEntry getSibling();

    int getStartScope();

    IDebugInformationEntry getType();

    Visibility getVisibility();

}
