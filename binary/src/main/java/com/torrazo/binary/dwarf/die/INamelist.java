/*
 * Describes a namelist entry: its name, abstract origin, sibling, accessibility, visibility,
 * declaration flag and declaration position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface INamelist extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    Accessibility getAccessibility();

    int getDeclColumn();

    File getDeclFile();

    boolean getDeclaration();

    int getDeclLine();

    String getName();

    IDebugInformationEntry getSibling();

    Visibility getVisibility();

}
