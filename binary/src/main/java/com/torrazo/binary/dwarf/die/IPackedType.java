/*
 * Represents a packed type entry through its name, referenced type, sibling, and allocation,
 * association and data-location values typed as Object.
 */
package com.torrazo.binary.dwarf.die;

public interface IPackedType extends IDebugInformationEntry {

    Object getAllocated();

    Object getAssociated();

    Object getDataLocation();

    String getName();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getType();

}
