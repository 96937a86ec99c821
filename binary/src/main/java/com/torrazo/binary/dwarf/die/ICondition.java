/*
 * Gives access to a named condition entry, with its declaration file, line and column and its
 * following sibling.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface ICondition extends IDebugInformationEntry {

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    String getName();

    IDebugInformationEntry getSibling();

}
