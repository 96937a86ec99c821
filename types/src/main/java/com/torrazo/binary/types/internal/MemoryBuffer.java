package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Region backed by a heap byte buffer. Addresses map to offsets from the start.
 */
public class MemoryBuffer extends AddressSpace32
{
    /**
     * Copies the region's current bytes in its byte order, so later changes to r are not seen here.
     */
    public MemoryBuffer(IRegion r) throws Exception
    {
        super(r.getName(),r.getStart().getLowerValue(),(int) r.getLength());
        buff = ByteBuffer.allocate((int) getLength()).order(r.getByteOrder());
        r.read(r.getStart(),buff);
    }

    /**
     * Uses the given buffer as the store, and its capacity sets the length.
     */
    public MemoryBuffer(String name, long addr, ByteBuffer buff)
    {
        super(name,addr,buff.capacity());
        this.buff = buff;
    }

    public MemoryBuffer(String name, long addr, int[] values,ByteOrder o)
    {
        // Four bytes per int, so 3 values give 12 bytes. The order is set before the puts.
        this(name,addr,ByteBuffer.allocate(values.length*4));
        buff.order(o);
        for(int v : values)
            buff.putInt(v);
        buff.rewind();
    }

    public ByteOrder getByteOrder()
    {
        return buff.order();
    }

    /**
     * The limit caps the copy at r's length, taking the bytes from address a onward in this
     * buffer.
     */
    public void writeRegion(IAddress a,IRegion r) throws Exception
    {
        if (!containsAddress(a))
            throw new IllegalArgumentException("Address not in this resion: "+a);
        int offs =  (int) (a.getLowerValue() - getStart().getLowerValue());
        buff.limit(offs+ (int) r.getLength());
        buff.position(offs);
        r.write(r.getStart(),buff);
    }

    public boolean verify(IAddress a, ByteBuffer b)
    {
        int offs = (int) (a.getLowerValue() - getStart().getLowerValue());
        // Limit is set before position so the new position is checked against the new limit. The
        // comparison covers only that window.
        buff.limit(offs+b.remaining());
        buff.position(offs);
        return buff.compareTo(b)==0;
    }

    public void read(IAddress a, ByteBuffer b) throws Exception
    {
        int offs =  (int) (a.getLowerValue() - getStart().getLowerValue());
        buff.limit(offs+b.remaining());
        buff.position(offs);
        b.put(buff);
    }

    @Override
    public void write(IAddress a, ByteBuffer b) throws Exception
    {
        int offs =  (int) (a.getLowerValue() - getStart().getLowerValue());
        // Earlier reads leave a shorter limit, so it is widened to full capacity. A buffer that
        // does not fit throws BufferOverflowException.
        buff.limit(buff.capacity());
        buff.position(offs);
        buff.put(b);
    }


    private ByteBuffer buff;
}
