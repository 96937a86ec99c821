/*
 * Exposes a lexical block entry: its name, description, low and high addresses, ranges typed as
 * Object, segment, abstract origin and sibling.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

public interface ILexicalBlock extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    String getDescription();

    IAddress getHighPc();

    IAddress getLowPc();

    String getName();

    Object getRanges();

    IAddress getSegment();

    IDebugInformationEntry getSibling();

}
