package com.torrazo.binary.dwarf.internal;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Readers shared by the DWARF section parsers.
 */
public class ParseUtil
{
	/**
	 * Reads an unsigned LEB128 number at the buffer's position and moves past it.
	 */
	public static long read_unsigned_leb128(ByteBuffer buff)
	{
		long result = 0;
		int shift = 0;
		byte b;
		do {
			b = buff.get();
			result |= (long)(b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return result;
	}

	/**
	 * Reads a signed LEB128 number; the sign bit of the last byte is extended.
	 */
	public static long read_signed_leb128(ByteBuffer buff)
	{
		long result = 0;
		int shift = 0;
		byte b;
		do {
			b = buff.get();
			result |= (long)(b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		if (shift < 64 && (b & 0x40) != 0)
			result |= -1L << shift;
		return result;
	}

	/**
	 * A view of len bytes from the buffer's position, in its byte order. The buffer's own
	 * position is not moved.
	 */
	public static ByteBuffer createSlice(ByteBuffer buff, int len)
	{
		ByteBuffer slice = buff.slice();
		slice.limit(len);
		slice.order(buff.order());
		return slice;
	}

	/**
	 * Reads a NUL-terminated UTF-8 string and moves past its NUL.
	 */
	public static String readString(ByteBuffer in)
	{
		int start = in.position();
		while (in.get() != 0)
			;
		byte[] bytes = new byte[in.position() - start - 1];
		((ByteBuffer)in.duplicate().position(start)).get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
