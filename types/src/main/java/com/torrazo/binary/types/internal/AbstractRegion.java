/*
 * Supplies the shared region behaviour on top of a subclass's start, end, createAddress, read,
 * write and byte order. Lengths come from the difference of the start and end lower values, with
 * the end exclusive. Primitive reads and writes go through a buffer sized to the region and set to
 * its byte order, so multi-byte values are encoded in that order. Sub-regions wrap this region,
 * and their addresses are made by this region.
 */
package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;

abstract public class AbstractRegion implements IRegion
{
    /**
     * Equality looks only at start and end, not the name. A region whose start or end is null
     * equals nothing, not even itself.
     */
    public boolean equals(Object obj)
    {
        IAddress a0 = getStart();
        IAddress a1 = getEnd();

        if (a0 != null && a1 != null && obj instanceof IRegion)
        {
            IRegion that = (IRegion) obj;
            return a0.equals(that.getStart()) && a1.equals(that.getEnd());
        }

        return false;
    }

    public int hashCode()
    {
        IAddress a0 = getStart();
        IAddress a1 = getEnd();
        // XORs the low 32 bits of both lower values, with null counted as 0; start 0x10 and end
        // 0x18 give 0x08.
        return (int)(a0 != null ? a0.getLowerValue() : 0) ^ (int)(a1 != null ? a1.getLowerValue() : 0);
    }


    public ByteBuffer createBufferForRegion()
    {
        return createBuffer((int) getLengthInBytes());
    }

    public ByteBuffer createBuffer(int size)
    {
        ByteBuffer b = ByteBuffer.allocate(size);
        // Setting the order here makes the getShort, getInt and getLong calls below decode in the
        // region's byte order.
        b.order(getByteOrder());
        return b;
    }


    public long getLengthInBytes()
    {
        return bytesInRange(getStart(), getEnd());
    }

    public long bitsInRange(IAddress start, IAddress end)
    {
        // Eight bits per byte, so a 4-byte range gives 32.
        return bytesInRange(start, end) * 8;
    }


    public long getLengthInBits()
    {
        return bitsInRange(getStart(),getEnd());
    }

    public long getPrimitiveUnsignedValue() throws Exception
    {
        long value = getPrimitiveValue();
        int len = (int) getLengthInBytes();

        // Masking drops the sign extension of getPrimitiveValue. For example, a 1-byte region
        // holding 0xFF reads as -1 and comes back as 255. Eight-byte values are returned
        // unchanged.
        switch (len)
        {
            case 1:
                value &= 0xFF;
                break;
            case 2:
                value &= 0xFFFFL;
                break;
            case 4:
                value &= 0xFFFFFFFFL;
                break;
            default:
                break;
        }

        return value;
    }

    public long getPrimitiveValue() throws Exception
    {
        long l = getLengthInBytes();
        if (l > 8)
        {
            throw new Exception("Region too large to fit within a long: " + l);
        }
        // Only lengths 1, 2, 4 and 8 decode; 0, 3, 5, 6 and 7 reach the default case and throw.
        int len = (int)l;
        ByteBuffer b = createBuffer(len);
        read(getStart(), b);
        // Rewinding puts the position back at zero so decoding starts at the first byte read.
        b.rewind();
        long value;
        switch (len)
        {
            case 1:
                // Single bytes are sign-extended into the long.
                value = b.get();
                break;
            case 2:
                value = b.getShort();
                break;
            case 4:
                value = b.getInt();
                break;
            case 8:
                value = b.getLong();
                break;
            default:
                throw new Exception("Size not a power of two: " + len);
        }

        return value;
    }

    public ByteBuffer getValue() throws Exception
    {
        ByteBuffer b = createBufferForRegion();
        read(getStart(), b);
        b.rewind();
        return b;
    }

    public void setPrimitiveValue(long value) throws Exception
    {
        long l = getLengthInBytes();
        if (l > 8)
        {
            throw new Exception("Region too large to fill with a long: " + l);
        }
        int len = (int)l;
        ByteBuffer b = createBuffer(len);

        // The casts keep only the low bytes. For example, 0x1234 in a 1-byte region stores 0x34.
        switch (len)
        {
            case 1:
                b.put((byte) value);
                break;
            case 2:
                b.putShort((short) value);
                break;
            case 4:
                b.putInt((int) value);
                break;
            case 8:
                b.putLong(value);
                break;
            default:
                throw new Exception("Size not a power of two: " + len);
        }
        // Without rewinding, the position would sit past the encoded bytes when setValue receives
        // the buffer.
        b.rewind();
        setValue(b);
    }

    public void setValue(ByteBuffer b) throws Exception
    {
        write(getStart(), b);
    }






    public IAddress createRelativeAddressInBytes(IAddress a, int offsInBytes)
    {
        long base = a.getLowerValue();
        // The address is built through createAddress, so it belongs to this region rather than to
        // the region of a.
        return  createAddress(base + offsInBytes);
    }


    public IRegion createSubRegion(String name,IAddress start, IAddress end)
    {
        return new SubRegion(name,this,start,end);
    }

    public IRegion createSubRegionInBytes(String name,IAddress start, int lenInBytes)
    {
        // The end is exclusive. For example, start 0x100 with length 4 gives end 0x104, which
        // covers 0x100 to 0x103.
        IAddress end = createRelativeAddressInBytes(start,lenInBytes);
        return createSubRegion(name,start,end);
    }

    public boolean containsAddress(IAddress a)
    {
        int cmp0 = a.compareTo(getStart());
        int cmp1 = a.compareTo(getEnd());

        return (cmp0>=0 && cmp1<0);
    }

    public int bytesInRange(IAddress start, IAddress end)
    {
        long a0,a1;
        a0 = start.getLowerValue();
        a1 = end.getLowerValue();

        // An empty range, where end equals start, is allowed and yields 0.
        if (a1<a0)
           throw new IllegalArgumentException(String.format("End 0x%x precedes start 0x%x",a1,a0));

        // The difference is truncated to int.
        return (int) (end.getLowerValue() - start.getLowerValue());
    }

}
