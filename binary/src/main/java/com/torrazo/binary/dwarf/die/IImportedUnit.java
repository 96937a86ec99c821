/*
 * Entry whose only extra value is an int import reference.
 */
package com.torrazo.binary.dwarf.die;

public interface IImportedUnit extends IDebugInformationEntry {

    int getImport();

}
