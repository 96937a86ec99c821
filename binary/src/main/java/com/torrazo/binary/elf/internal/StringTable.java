/*
 * Reads and appends NUL-terminated strings in a string table section. getName reads bytes from the
 * given offset up to the first zero byte. addStrings appends each string followed by a zero byte
 * at the section's end and returns where each one begins.
 */
package com.torrazo.binary.elf.internal;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class StringTable implements IStringTable {
    /* package */ StringTable(Section strtab) {
        this.strtab = strtab;
    }
    
    @Override
	public CharSequence getName(long offset) throws IOException {
        ByteBuffer tbl  = strtab.getPayload();
        StringBuffer sb = new StringBuffer();
        tbl.position((int)offset);
        // Each byte becomes one char.
        char c = (char)tbl.get();
        while (c != 0) {
            sb.append(c);
            c = (char)tbl.get();
        }
        return sb.toString();
    }
    
    public List<Integer> addStrings(List<String> strings) throws IOException {
        // Starts with one terminator byte per string, then adds each encoded length: "ab" and "c"
        // need 2 + 2 + 1 = 5 bytes.
        int strtabDelta = strings.size();
        for (String string : strings) {
            strtabDelta += string.getBytes().length;
        }
        int offs = strtab.getLength();
        List<Integer> offsets = new ArrayList<Integer>(strings.size());
        ByteBuffer buff = ByteBuffer.allocate(strtabDelta);
        for (String string : strings) {
            // Offsets are relative to the section start: in an existing 10-byte table, "ab" gets
            // 10 and "c" gets 13.
            offsets.add(buff.position() + offs);
            buff.put(string.getBytes());
            buff.put((byte)0);
        }
        // Rewinds so that replace reads the buffer from its first byte.
        buff.rewind();
        strtab.getDocument().replace(strtab.getEnd(), 0, buff);
        return offsets;
    }
    
    private final Section strtab;

}
