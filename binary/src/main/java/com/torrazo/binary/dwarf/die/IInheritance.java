/*
 * Describes an inheritance entry: the referenced type, a data member location typed as Object,
 * accessibility, virtuality and declaration position.
 */
package com.torrazo.binary.dwarf.die;

import java.io.File;

public interface IInheritance extends IDebugInformationEntry {

    Accessibility getAccessibility();

    Object getDataMemberLocation();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getType();

    Virtuality getVirtuality();

}
