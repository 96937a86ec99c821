/*
 * Exposes an imported-module entry: its int import reference, start scope, sibling and declaration
 * position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IImportedModule extends IDebugInformationEntry {

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    int getImport();

    IDebugInformationEntry getSibling();

    int getStartScope();

}
