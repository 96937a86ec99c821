/*
 * Describes a label entry: its name, description, low address, segment, start scope, abstract
 * origin, sibling and declaration position.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

import java.io.File;

public interface ILabel extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    int getDeclColumn();

    File getDeclFile();

    int getDeclLine();

    String getDescription();

    IAddress getLowPc();

    String getName();

    IAddress getSegment();

    int getStartScope();

    IDebugInformationEntry getSibling();

}
