/*
 * Gives a friend entry: the befriended entry, abstract origin, sibling and declaration position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IFriend extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    IDebugInformationEntry getFriend();

    IDebugInformationEntry getSibling();

}
