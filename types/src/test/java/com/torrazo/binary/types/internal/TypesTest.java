/*
 * JUnit tests that check 32-bit address parsing, printing and ordering; reads, writes and sized
 * sub-regions of memory buffers; range checks and their error messages; a composite address space
 * that sends each access to the child holding its address; and text round trips through
 * PrimitiveValue. Each test builds its own buffers, so the tests share no state and can run in any
 * order.
 */
package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;
import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class TypesTest
{
    @Test
    public void addressesParsePrintAndOrder()
    {
        assertEquals(0x10L, new Address32("0x10").getLowerValue());
        // Hex text is accepted with or without a 0x prefix, in either letter case.
        assertEquals(new Address32("0X1f"), new Address32("1F"));
        // Printing pads the address to eight hex digits after the 0x prefix.
        assertEquals("0x00000010", new Address32(0x10).toString());
        assertTrue(new Address32(0xFFFFFFF0L).compareTo(new Address32(0x10)) > 0);
        // A negative long is masked to its low 32 bits, so -1 becomes 0xFFFFFFFF.
        assertEquals(0xFFFFFFFFL, new Address32(-1L).getLowerValue());
    }

    @Test
    public void memoryBufferReadsWritesAndSubRegions() throws Exception
    {
        // The four ints are laid out little-endian from 0x1000, giving bytes 01 02 03 04 05 06 07
        // 08 FF FF FF FF 00 00 00 00. A two-byte read at 0x1001 therefore yields 02 03.
        MemoryBuffer mem = new MemoryBuffer("mem", 0x1000, new int[] {0x04030201, 0x08070605, -1, 0}, ByteOrder.LITTLE_ENDIAN);
        ByteBuffer b = ByteBuffer.allocate(2);
        mem.read(new Address32(0x1001), b);
        assertArrayEquals(new byte[] {2, 3}, b.array());

        mem.write(new Address32(0x100C), ByteBuffer.wrap(new byte[] {(byte) 0x80, 0x7F}));
        assertTrue(mem.verify(new Address32(0x100C), ByteBuffer.wrap(new byte[] {(byte) 0x80, 0x7F})));
        // The byte stored at 0x100C is 0x80, so comparing it against 0x7F fails.
        assertFalse(mem.verify(new Address32(0x100C), ByteBuffer.wrap(new byte[] {0x7F})));

        IRegion one = mem.createSubRegionInBytes("one", new Address32(0x100C), 1);
        IRegion two = mem.createSubRegionInBytes("two", new Address32(0x100C), 2);
        IRegion four = mem.createSubRegionInBytes("four", new Address32(0x1008), 4);
        IRegion eight = mem.createSubRegionInBytes("eight", new Address32(0x1000), 8);
        // The single byte 0x80 reads as -128 signed and 0x80 unsigned. The little-endian pair 80
        // 7F reads as 0x7F80.
        assertEquals(-128, one.getPrimitiveValue());
        assertEquals(0x80, one.getPrimitiveUnsignedValue());
        assertEquals(0x7F80, two.getPrimitiveUnsignedValue());
        // The four 0xFF bytes at 0x1008 read as -1 signed and 0xFFFFFFFF unsigned.
        assertEquals(-1, four.getPrimitiveValue());
        assertEquals(0xFFFFFFFFL, four.getPrimitiveUnsignedValue());
        assertEquals(0x0807060504030201L, eight.getPrimitiveValue());

        four.setPrimitiveValue(0x12345678);
        assertEquals(0x12345678, mem.createSubRegionInBytes("w", new Address32(0x1008), 4).getPrimitiveValue());
        // Stored little-endian, 0xABCD puts CD at 0x100C, and that is the byte the one-byte region
        // sees.
        two.setPrimitiveValue(0xABCD);
        assertEquals(0xCD, one.getPrimitiveUnsignedValue());
        eight.setPrimitiveValue(-2L);
        // An eight-byte value fills the whole long, so the unsigned and signed readings are both
        // -2.
        assertEquals(-2L, eight.getPrimitiveUnsignedValue());

        // The copy keeps the byte order but holds its own bytes. Clearing four leaves the copy at
        // 0x12345678, and writeRegion puts that value back.
        MemoryBuffer copy = new MemoryBuffer(four);
        assertEquals(ByteOrder.LITTLE_ENDIAN, copy.getByteOrder());
        assertEquals(0x12345678, copy.getPrimitiveValue());
        four.setPrimitiveValue(0);
        assertEquals(0x12345678, copy.getPrimitiveValue());
        copy.writeRegion(copy.getStart(), four);
        assertEquals(0x12345678, four.getPrimitiveValue());
    }

    @Test
    public void regionRulesAndErrors() throws Exception
    {
        // Sixteen zero bytes start at 0x100. The end address 0x110 lies outside the region, so the
        // end is exclusive.
        MemoryBuffer mem = new MemoryBuffer("mem", 0x100, ByteBuffer.allocate(16));
        assertTrue(mem.containsAddress(new Address32(0x100)));
        assertFalse(mem.containsAddress(mem.getEnd()));
        // A four-byte range is 32 bits.
        assertEquals(32, mem.bitsInRange(new Address32(0x100), new Address32(0x104)));
        try
        {
            mem.bytesInRange(new Address32(0x104), new Address32(0x100));
            fail();
        }
        catch (IllegalArgumentException x)
        {
            assertTrue(x.getMessage().contains("precedes"));
        }
        // A primitive value needs a power-of-two size of at most eight bytes, so both 3 and 16 are
        // rejected.
        IRegion three = mem.createSubRegionInBytes("three", mem.getStart(), 3);
        try
        {
            three.getPrimitiveValue();
            fail();
        }
        catch (Exception x)
        {
            assertEquals("Size not a power of two: 3", x.getMessage());
        }
        try
        {
            mem.getPrimitiveValue();
            fail();
        }
        catch (Exception x)
        {
            assertEquals("Region too large to fit within a long: 16", x.getMessage());
        }
        try
        {
            PrimitiveValue.toLong(ByteBuffer.allocate(3));
            fail();
        }
        catch (IllegalArgumentException x)
        {
        }
    }

    @Test
    public void compositeAddressSpaceRoutesByAddress() throws Exception
    {
        final MemoryBuffer low = new MemoryBuffer("low", 0x1000, new int[] {1}, ByteOrder.LITTLE_ENDIAN);
        final MemoryBuffer high = new MemoryBuffer("high", 0x8000, new int[] {2}, ByteOrder.LITTLE_ENDIAN);
        // The anonymous subclass supplies only the children, the name and the byte order.
        CompositeAddressSpace space = new CompositeAddressSpace()
        {
            public List<IRegion> getDescendants()
            {
                return new ArrayList<IRegion>(Arrays.asList(low, high));
            }

            public String getName()
            {
                return "space";
            }

            public ByteOrder getByteOrder()
            {
                return ByteOrder.LITTLE_ENDIAN;
            }
        };
        // The length runs from 0x1000 to the end of high at 0x8004, gap included: 0x8004 - 0x1000
        // = 0x7004.
        assertEquals(0x7004, space.getLength());
        IAddress a = space.createAddress(0x8000);
        assertEquals(2, space.createSubRegionInBytes("h", a, 4).getPrimitiveValue());
        // A write at 0x1000 lands in low and leaves high unchanged.
        space.createSubRegionInBytes("l", space.createAddress(0x1000), 4).setPrimitiveValue(9);
        assertEquals(9, low.getPrimitiveValue());
        assertEquals(2, high.getPrimitiveValue());
    }

    @Test
    public void primitiveValueTextRoundTrips()
    {
        for (int radix : new int[] {8, 10, 16})
        {
            for (int n : new int[] {1, 2, 4, 8})
            {
                // For every radix and width, the text for 0x71 becomes an n-byte big-endian buffer
                // whose last byte holds 0x71.
                PrimitiveValue pv = new PrimitiveValue(ByteOrder.BIG_ENDIAN, n, radix);
                String text = Long.toString(0x71L, radix);
                ByteBuffer b = pv.stringToBuffer(text);
                assertEquals(n, b.remaining());
                assertEquals(0x71, b.get(n - 1));
                assertEquals(0x71L, Long.parseLong(pv.bufferToString(b), radix));
            }
        }
        PrimitiveValue signed = new PrimitiveValue(ByteOrder.LITTLE_ENDIAN, 2, 10);
        signed.setSigned(true);
        assertEquals("-2", signed.bufferToString(signed.stringToBuffer("-2")));
        // An unsigned hex reader prints the same two bytes of -2 as fffe.
        assertEquals("fffe", new PrimitiveValue(ByteOrder.LITTLE_ENDIAN, 2, 16).bufferToString(signed.stringToBuffer("-2")));
    }
}
