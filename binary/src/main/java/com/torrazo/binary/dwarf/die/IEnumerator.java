/*
 * Exposes one enumerator entry: its name, description, declaration position, sibling, and a
 * constant value typed as Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IEnumerator extends IDebugInformationEntry {

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    Object getConstValue();

    String getDescription();

    String getName();

    IDebugInformationEntry getSibling();

}
