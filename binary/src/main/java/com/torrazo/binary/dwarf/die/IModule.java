/*
 * Exposes a module entry: its name, description, entry, low and high addresses, ranges, segment
 * and priority. It also gives its specification, sibling, accessibility, visibility, declaration
 * flag and position.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

import java.io.File;

public interface IModule extends IDebugInformationEntry {

    Accessibility getAccessibility();

    int getDeclColumn();

    File getDeclFile();

    boolean getDeclaration();

    int getDeclLine();

    String getDescription();

    IAddress getEntryPc();

    IAddress getHighPc();

    IAddress getLowPc();

    String getName();

    Object getPriority();

    Object getRanges();

    IAddress getSegment();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getSpecification();

    Visibility getVisibility();

}
