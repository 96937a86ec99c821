/*
 * Exposes a reference type entry: its name, address class, referenced type, sibling, and
 * allocation, association and data-location values typed as Object.
 */
package com.torrazo.binary.dwarf.die;

public interface IReferenceType extends IDebugInformationEntry {

    int getAddressClass();

    Object getAllocated();

    Object getAssociated();

    Object getDataLocation();

    String getName();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getType();

}
