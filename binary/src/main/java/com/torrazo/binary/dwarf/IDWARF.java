/*
 * Gives a binary's compile units, all of them or the one for an address, and the unwind rules that
 * apply at a program counter.
 */
package com.torrazo.binary.dwarf;

import com.torrazo.binary.dwarf.die.ICompileUnit;
import com.torrazo.binary.types.IAddress;

import java.util.List;

public interface IDWARF {
    ICompileUnit getCompileUnit(IAddress address);

    List<ICompileUnit> getCompileUnits();

    IVirtualUnwindRuleset getCallFrameInfo(IAddress pc);
}
