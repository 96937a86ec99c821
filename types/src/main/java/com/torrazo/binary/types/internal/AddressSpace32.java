/*
 * A fixed 32-bit region whose name, start, end and length are set once in the constructor. The
 * addresses it makes are Address32 values, and relative ones count from its start.
 */
package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;

/**
 * A named, fixed region of a 32-bit address space. Subclasses supply read, write and byte order.
 */
abstract public class AddressSpace32 extends AbstractRegion
{
    public AddressSpace32(String name, long start, int length)
    {
        this.name = name;
        this.start = new Address32(start);
        // The end is exclusive: start 0x1000 with length 0x10 gives end 0x1010.
        this.end = new Address32(start + length);
        this.length = length;
    }

    public String getName()
    {
        return name;
    }

    public IAddress getStart()
    {
        return start;
    }

    public IAddress getEnd()
    {
        return end;
    }

    public long getLength()
    {
        return length;
    }

    public IAddress createAddress(long addr)
    {
        return new Address32(addr);
    }

    public IAddress createRelativeAddress(int offs)
    {
        return createAddress(start.getLowerValue() + offs);
    }

    private final String name;
    private final IAddress start, end;
    private final int length;
}
