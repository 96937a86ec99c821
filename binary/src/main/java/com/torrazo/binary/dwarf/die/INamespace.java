/*
 * Exposes a namespace entry: its name, description, start scope, sibling, declaration position,
 * and an extension typed as Object.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface INamespace extends IDebugInformationEntry {

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    String getDescription();

    Object getExtension();

    String getName();

    IDebugInformationEntry getSibling();

    int getStartScope();

}
