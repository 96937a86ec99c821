/*
 * Exposes an inlined-subroutine entry: its abstract origin, entry, low and high addresses, ranges,
 * segment, return-address location and start scope.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.IAddress;

public interface IInlinedSubroutine extends IDebugInformationEntry {

    IDebugInformationEntry getAbstractOrigin();

    /**
     * The call column, file and line are all typed as Object rather than int or File, so callers
     * check their runtime types.
     */
    Object getCallColumn();

    Object getCallFile();

    Object getCallLine();

    IAddress getEntryPc();

    IAddress getHighPc();

    IAddress getLowPc();

    Object getRanges();

    ILocation getReturnAddr();

    IAddress getSegment();

    IDebugInformationEntry getSibling();

    int getStartScope();

    Object getTrampoline();

}
