/*
 * Entry that offers just a location beyond the members every debug entry has.
 */
package com.torrazo.binary.dwarf.die;

public interface IDwarfProcedure extends IDebugInformationEntry {

    ILocation getLocation();

}
