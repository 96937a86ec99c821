package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IBufferTransform;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Fixed-width integer conversion. The default is 4 bytes, little-endian, radix 16.
 */
public class PrimitiveValue implements IBufferTransform
{
    public PrimitiveValue()
    {
        this(ByteOrder.LITTLE_ENDIAN,4,16);
    }

    public PrimitiveValue(ByteBuffer b,int radix)
    {
        // The width is the buffer's remaining bytes.
        this(b.order(),b.remaining(),radix);
    }

    public PrimitiveValue(ByteOrder order, int nbytes, int radix)
    {
        this.order = order;
        this.nbytes = nbytes;
        this.radix = radix;
        signed = false;
        // fmt is derived only here. Changing radix or nbytes later keeps the old fmt unless setFmt
        // is called.
        fmt = formatString();
    }

    public boolean canTransformString()
    {
        return true;
    }

    public ByteBuffer stringToBuffer(String s)
    {
        // Text must be bare digits in radix, with no 0x prefix. Values wider than nbytes are
        // truncated.
        long value = Long.parseLong(s,radix);
        return toBuffer(value);
    }

    public String bufferToString(ByteBuffer b)
    {
        // Reading consumes the buffer, so its position ends at its limit.
        long value = signed ? toLong(b) : toUnsigned(b);
        return String.format(fmt,value);
    }

    public ByteBuffer toBuffer(long value)
    {
        switch (nbytes)
        {
            case 1:
                return oneToBuffer((byte) value);
            case 2:
                return twoToBuffer((short) value);
            case 4:
                return fourToBuffer((int) value);
            case 8:
                return eightToBuffer(value);
        }

        return null;
    }

    public ByteBuffer oneToBuffer(byte one)
    {
        ByteBuffer b = ByteBuffer.allocate(1);
        b.order(order);
        b.put(one);
        b.rewind();
        return b;
    }

    public ByteBuffer twoToBuffer(short two)
    {
        ByteBuffer b = ByteBuffer.allocate(2);
        b.order(order);
        b.putShort(two);
        b.rewind();
        return b;
    }

    public ByteBuffer fourToBuffer(int four)
    {
        ByteBuffer b = ByteBuffer.allocate(4);
        b.order(order);
        b.putInt(four);
        b.rewind();
        return b;
    }

    public ByteBuffer eightToBuffer(long eight)
    {
        ByteBuffer b = ByteBuffer.allocate(8);
        b.order(order);
        b.putLong(eight);
        b.rewind();
        return b;
    }

    public static long toUnsigned(ByteBuffer b)
    {
        // Width must be taken before toLong advances the position to the limit.
        int len = b.remaining();
        long value = toLong(b);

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

    public static long toLong(ByteBuffer b)
    {
        int len = b.remaining();
        long value;

        switch (len)
        {
            case 1:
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
                // Any remaining count other than 1, 2, 4 or 8 throws, including an empty buffer.
                throw new IllegalArgumentException("Size not a power of two: " + len);
        }

        return value;
    }

    protected String formatString()
    {
        switch (radix)
        {
            case 8:
                // One octal digit per 3 bits, rounded down. For 4 bytes, 32/3 gives %010o.
                return "%0" + nbytes * 8 / 3 + "o";
            case 10:
                return "%d";
            case 16:
                // Two hex digits per byte. For 4 bytes this gives %08x.
                return "%0" + nbytes * 2 + "x";
            default:
                return "??";
        }
    }

    public int getRadix()
    {
        return radix;
    }

    public void setRadix(int radix)
    {
        this.radix = radix;
    }

    public String getFmt()
    {
        return fmt;
    }

    public void setFmt(String fmt)
    {
        this.fmt = fmt;
    }

    public int getNbytes()
    {
        return nbytes;
    }

    public void setNbytes(int nbytes)
    {
        this.nbytes = nbytes;
    }

    public ByteOrder getOrder()
    {
        return order;
    }

    public void setOrder(ByteOrder order)
    {
        this.order = order;
    }

    public boolean isSigned()
    {
        return signed;
    }

    public void setSigned(boolean signed)
    {
        this.signed = signed;
    }

    private int radix;
    private String fmt;
    private int nbytes;
    private ByteOrder order;
    private boolean signed;


}
