/*
 * Exposes a shared type entry: its name, referenced type, an int count, sibling and declaration
 * position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface ISharedType extends IDebugInformationEntry {

    int getCount();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    String getName();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getType();
}
