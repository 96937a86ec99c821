package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;

/**
 * A 32-bit address. The value is always masked into 0 to 0xFFFFFFFF.
 */
public class Address32 implements IAddress
{
    public Address32(String hex)
    {
        // The 0x prefix is optional in either case. Non-hex text throws NumberFormatException, and
        // bits above 32 are dropped.
        if (hex.toLowerCase().startsWith("0x"))
            hex = hex.substring(2);
        value = Long.parseLong(hex,16) & MASK;
    }

    public Address32(long value)
    {
        this.value = value & MASK;
    }

    public static final long MASK = 0xFFFFFFFFL;

    private long value;

    public IRegion getAddressSpace()
    {
        return null;
    }

    public void getValue(ByteBuffer b)
    {
        b.putInt((int) value);
    }

    public int sizeInBits()
    {
        return 32;
    }

    public int sizeInBytes()
    {
        return 4;
    }

    /**
     * Both values are within 32 bits, so the long difference cannot overflow.
     */
    public int compareTo(IAddress o)
    {
        if (sizeInBytes() != o.sizeInBytes())
        {
            throw new IllegalArgumentException("Only same size values supported");
        }

        long diff = getLowerValue() - o.getLowerValue();
        if (diff < 0)
            return -1;
        if (diff > 0)
            return 1;
        else
            return 0;
    }



    public long getLowerValue()
    {
        return value;
    }

    public boolean isUpperValueZero()
    {
        return true;
    }




    /**
     * Addresses of another size make compareTo throw. Here that case counts as not equal.
     */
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
                return false;
            }
        }
        return false;
    }

    public int hashCode()
    {
       return (int)value;
    }

    public String toString()
    {
        // Always eight hex digits, for example 0x10 prints as 0x00000010.
        return String.format("0x%08x",value);
    }
}
