package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A region inside a parent region, placed by its offset from the parent's start. It holds no data:
 * reads, writes, addresses and byte order go to the parent. One built from an offset alone has a
 * length of 0 until setLength gives it one.
 */
public class SubRegion extends AbstractRegion
{
    public SubRegion(IRegion parent, long startOffset)
    {
        this(null, parent, startOffset, 0);
    }

    public SubRegion(String name, IRegion parent, IAddress start, IAddress end)
    {
        this(name, parent, start.getLowerValue() - parent.getStart().getLowerValue(),
                end.getLowerValue() - start.getLowerValue());
    }

    private SubRegion(String name, IRegion parent, long startOffset, long length)
    {
        this.name = name;
        this.parent = parent;
        this.startOffset = startOffset;
        this.length = length;
    }

    public long getStartOffset()
    {
        return startOffset;
    }

    public void setStartOffset(long startOffset)
    {
        this.startOffset = startOffset;
    }

    public void setLength(long length)
    {
        this.length = length;
    }

    public String getName()
    {
        return name;
    }

    public IAddress getStart()
    {
        return createAddress(parent.getStart().getLowerValue() + startOffset);
    }

    public IAddress getEnd()
    {
        return createAddress(getStart().getLowerValue() + length);
    }

    public long getLength()
    {
        return length;
    }

    public IAddress createAddress(long addr)
    {
        return parent.createAddress(addr);
    }

    public IAddress createRelativeAddress(int offs)
    {
        return createAddress(getStart().getLowerValue() + offs);
    }

    public ByteOrder getByteOrder()
    {
        return parent.getByteOrder();
    }

    public void read(IAddress a, ByteBuffer b) throws Exception
    {
        parent.read(a, b);
    }

    public void write(IAddress a, ByteBuffer b) throws Exception
    {
        parent.write(a, b);
    }

    private final String name;
    private final IRegion parent;
    private long startOffset;
    private long length;
}
