/*
 * Exposes a debug entry for a common-block inclusion: a common reference, declaration position,
 * declaration flag, sibling and visibility.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface ICommonInclusion extends IDebugInformationEntry {

    Object getCommonReference();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    boolean getDeclaration();

    IDebugInformationEntry getSibling();

    Visibility getVisibility();

}
