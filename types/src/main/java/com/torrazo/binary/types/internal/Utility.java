package com.torrazo.binary.types.internal;

import java.nio.ByteBuffer;

public class Utility
{
    /**
     * Reads four bytes in the buffer's byte order as an unsigned value, advancing the buffer.
     */
    public static long getUnsigned32(ByteBuffer b)
    {
        return b.getInt() & 0xFFFFFFFFL;
    }
}
