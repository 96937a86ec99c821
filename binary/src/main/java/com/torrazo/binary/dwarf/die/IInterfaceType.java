/*
 * Gives an interface type entry: its name, description, accessibility, start scope, sibling and
 * declaration position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IInterfaceType extends IDebugInformationEntry {

    Accessibility getAccessibility();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    String getDescription();

    String getName();

    IDebugInformationEntry getSibling();

    int getStartScope();

}
