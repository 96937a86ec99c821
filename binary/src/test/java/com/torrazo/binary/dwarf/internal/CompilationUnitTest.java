/*
 * Builds DWARF 2 little-endian .debug_abbrev and .debug_info buffers by hand and parses them with
 * CompilationUnit, Abbreviations and ParseUtil. unit() wraps entry bytes in an 11-byte header, and
 * bytes() turns ints into a readable buffer. The entries use the abbreviation codes of the shared
 * ABBREV table.
 */
package com.torrazo.binary.dwarf.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IVariable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/**
 * The parsing rules of compile units, on small hand-built .debug_abbrev / .debug_info buffers
 * (DWARF 2, little endian, address size 4).
 */
public class CompilationUnitTest {

    private static ByteBuffer bytes(int... b) {
        ByteBuffer buff = ByteBuffer.allocate(b.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int x : b) {
            buff.put((byte) x);
        }
        buff.flip();
        return buff;
    }

    /** A unit header (length, version 2, abbrev offset 0, address size 4) before the entries. */
    private static ByteBuffer unit(int... entries) {
        // Header layout is 4 bytes of length, 2 of version, 4 of abbreviation offset and 1 of
        // address size; the length counts the 7 header bytes after it plus the entries.
        int[] all = new int[11 + entries.length];
        int len = 7 + entries.length;
        all[0] = len;
        all[4] = 2;
        all[10] = 4;
        System.arraycopy(entries, 0, all, 11, entries.length);
        return bytes(all);
    }

    // 1: compile_unit with children, name string; 2: vendor tag 0x4109 with children;
    // 3: variable, name string; 4: variable, name indirect.
    private static final int[] ABBREV = { 1, 0x11, 1, 0x03, 0x08, 0, 0, 2, 0x89, 0x82, 0x01, 1, 0, 0,
            3, 0x34, 0, 0x03, 0x08, 0, 0, 4, 0x34, 0, 0x03, 0x16, 0, 0, 0 };

    @Test
    public void unknownTagKeepsTreeAroundIt() {
        // cu "c" { <vendor>@14 { a } ; b }
        CompilationUnit cu = new CompilationUnit(null,
                unit(1, 'c', 0, 2, 3, 'a', 0, 0, 3, 'b', 0, 0, 0), new Abbreviations(bytes(ABBREV)), null);
        // Offsets run as follows: header 0 to 10, compile unit 11 to 13, vendor entry at 14, a at
        // 15 to 17, the vendor's closing 0 at 18, and b at 19.
        assertNull(cu.getDIE(14));
        assertEquals(2, cu.getCompileUnit().getChildren().size());
        IDebugInformationEntry b = cu.getCompileUnit().getChildren().get(1);
        assertEquals("b", ((IVariable) b).getName());
        assertEquals(b, cu.getDIE(19));
    }

    @Test
    public void unknownFormCodeThrows() {
        try {
            // DW_FORM_indirect naming form 0x7f.
            new CompilationUnit(null, unit(1, 'c', 0, 4, 0x7f, 'x', 0, 0),
                    new Abbreviations(bytes(ABBREV)), null);
            fail();
        } catch (IllegalArgumentException e) {
            // The form code is reported in decimal, 127 for 0x7f, whether it comes through
            // DW_FORM_indirect or straight from the abbreviation.
            assertEquals("Unknown form code: 127", e.getMessage());
        }
        try {
            // An abbreviation with attribute name, form 0x7f.
            new CompilationUnit(null, unit(1, 0), new Abbreviations(bytes(1, 0x11, 0, 0x03, 0x7f, 0, 0, 0)), null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown form code: 127", e.getMessage());
        }
    }

    @Test
    public void leb128AndSlices() {
        // 0xe5 0x8e 0x26 gives 0x65 + 0x0e*128 + 0x26*16384 = 101 + 1792 + 622592; the lone byte
        // 0x78 has its sign bit 0x40 set, so it reads as 120 - 128 = -8.
        assertEquals(624485L, ParseUtil.read_unsigned_leb128(bytes(0xe5, 0x8e, 0x26)));
        assertEquals(-123456L, ParseUtil.read_signed_leb128(bytes(0xc0, 0xbb, 0x78)));
        assertEquals(-8L, ParseUtil.read_signed_leb128(bytes(0x78)));
        ByteBuffer buff = bytes(9, 1, 2, 3);
        buff.get();
        ByteBuffer slice = ParseUtil.createSlice(buff, 2);
        // createSlice takes the 2 bytes after the source's position without moving that position,
        // and it keeps the source's byte order.
        assertEquals(1, buff.position());
        assertEquals(ByteOrder.LITTLE_ENDIAN, slice.order());
        assertEquals(0x0201, slice.getShort());
        assertEquals(0, slice.remaining());
    }
}
