/*
 * Common contract for every debug entry: its tag, offset, set of attributes with per-attribute
 * values, child entries, and visitor dispatch through accept.
 */
package com.torrazo.binary.dwarf.die;

import java.util.List;
import java.util.Set;

public interface IDebugInformationEntry {

    Set<Attribute> getAttributes();

    List<IDebugInformationEntry> getChildren();

    int getOffset();

    Tag getTag();

    /**
     * Looks up the value stored for one attribute; getAttributes lists which attributes this entry
     * carries.
     */
    IAttributeValue getValue(Attribute attribute);

    void accept(IDieVisitor visitor);

}
