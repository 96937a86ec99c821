/*
 * Wraps one long as a 64-bit address with no address space. Comparison and equality use the
 * unsigned value and need the other address to be 8 bytes as well.
 */
package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;

/**
 * A 64-bit address. The whole value is the lower value, read as unsigned.
 */
public class Address64 implements IAddress
{
    public Address64(long value)
    {
        this.value = value;
    }

    private long value;

    public IRegion getAddressSpace()
    {
        return null;
    }

    public void getValue(ByteBuffer b)
    {
        // Writes all 8 bytes in the buffer's own byte order and advances its position by 8.
        b.putLong(value);
    }

    public int sizeInBits()
    {
        return 64;
    }

    public int sizeInBytes()
    {
        return 8;
    }

    /**
     * Compared unsigned, since a difference of two 64-bit values can overflow.
     */
    public int compareTo(IAddress o)
    {
        if (sizeInBytes() != o.sizeInBytes())
        {
            throw new IllegalArgumentException("Only same size values supported");
        }
        // For example, 0xffffffffffffffff ranks above 1 here, where a signed compare would put it
        // below.
        return Long.compareUnsigned(getLowerValue(), o.getLowerValue());
    }

    public long getLowerValue()
    {
        return value;
    }

    public boolean isUpperValueZero()
    {
        return true;
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof IAddress)
        {
            try
            {
                return compareTo((IAddress) obj) == 0;
            }
            catch (IllegalArgumentException x)
            {
                // A size mismatch makes compareTo throw; equals reports it as false instead.
                return false;
            }
        }
        return false;
    }

    public int hashCode()
    {
        // Folds the upper 32 bits onto the lower, the same mix Long.hashCode uses.
        return (int) (value ^ (value >>> 32));
    }

    public String toString()
    {
        return String.format("0x%016x", value);
    }
}
