/*
 * Represents a const type entry through its name, referenced type entry, sibling, and allocation,
 * association and data-location values typed as Object.
 */
package com.torrazo.binary.dwarf.die;

public interface IConstType extends IDebugInformationEntry {

    Object getAllocated();

    Object getAssociated();

    Object getDataLocation();

    String getName();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getType();

}
