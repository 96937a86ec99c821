/*
 * Evaluates a location against a context that supplies memory, registers and partial results.
 * getValue returns a buffer, while read and write take a buffer from the caller, and locations
 * lists the regions involved. Every method may throw, so callers must handle failure on each
 * evaluation.
 */
package com.torrazo.binary.dwarf.die;

import com.torrazo.binary.types.ICompositeRegion;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;
import java.util.List;

public interface ILocation {

    ByteBuffer getValue(ILocationContext context) throws Exception;

    void read(ByteBuffer value, ILocationContext context) throws Exception;

    void write(ByteBuffer value, ILocationContext context) throws Exception;

    List<IRegion> locations(ILocationContext context) throws Exception;

    /**
     * Supplies what an evaluation works on: one memory region, a composite of register regions,
     * and a list of partial results, which may itself throw.
     */
    interface ILocationContext {

        IRegion getMemory();

        ICompositeRegion<IRegion> getRegisters();

        List<IRegion> getPartialResults() throws Exception;

    }
}
