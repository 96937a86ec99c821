/*
 * Exposes a pointer type entry: its name, address class, referenced type, specification, sibling,
 * and allocation, association and data-location values typed as Object.
 */
package com.torrazo.binary.dwarf.die;

public interface IPointerType extends IDebugInformationEntry {

    int getAddressClass();

    Object getAllocated();

    Object getAssociated();

    Object getDataLocation();

    String getName();

    IDebugInformationEntry getSibling();

    IDebugInformationEntry getSpecification();

    IDebugInformationEntry getType();

}
