/*
 * Models an entry-point entry: its name, description, type, address class, segment and low
 * address. It also gives three locations: the frame base, the return address and the static link.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

public interface IEntryPoint extends IDebugInformationEntry {

    int getAddressClass();

    String getDescription();

    ILocation getFrameBase();

    IAddress getLowPc();

    String getName();

    ILocation getReturnAddr();

    IAddress getSegment();

    IDebugInformationEntry getSibling();

    ILocation getStaticLink();

    IDebugInformationEntry getType();

}
