/*
 * Gives a namelist item entry, with the item typed as Object, its sibling and its declaration
 * position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface INamelistItem extends IDebugInformationEntry {

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    Object getNamelistItem();

    IDebugInformationEntry getSibling();

}
