/*
 * Describes an imported-declaration entry: its name, accessibility, start scope and declaration
 * position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IImportedDeclaration extends IDebugInformationEntry {

    Accessibility getAccessibility();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    String getDescription();

    /**
     * The import is returned as an int, not a resolved entry, so callers resolve it themselves.
     */
    int getImport();

    String getName();

    IDebugInformationEntry getSibling();

    int getStartScope();

}
