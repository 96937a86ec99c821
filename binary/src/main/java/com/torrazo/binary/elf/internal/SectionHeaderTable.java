/*
 * Models the section header table as a composite region of fixed-size entries located by the ELF
 * header, with one child region per entry. addHeaders grows the table by inserting zeroed bytes at
 * its end and wrapping them as new entries. changeUpdate then writes the table's current start and
 * entry count back into the ELF header, so the header still describes the table after edits.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.internal.buffer.CompositeRegion;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class SectionHeaderTable extends CompositeRegion<SectionHeader> {

    public SectionHeaderTable(ElfFactory factory) throws IOException {
        super(factory.getDocument(), factory.getHeader().getSectionHeaderTableOffset(), 
        	factory.getHeader().getSectionHeaderCount()* 
                factory.getHeader().getSectionHeaderEntrySize());
        this.factory = factory;
        Header h = factory.getHeader();
        int count = h.getSectionHeaderCount();
        long offs = h.getSectionHeaderTableOffset();
        int size = h.getSectionHeaderEntrySize();
        List<SectionHeader> hdrs = new ArrayList<SectionHeader>(count);
        for (int i = 0; i < count;i++) {
            hdrs.add(factory.createSectionHeader(offs));
            offs += size;
        }
        addRegions(hdrs);
    }

    public List<SectionHeader> addHeaders(int count) throws IOException {
        // offs starts at the table length, so new entries follow the last existing one: a table at
        // 1000 with 3 entries of 64 bytes places two added entries at 1192 and 1256.
        long offs = getLength();
        int elemSize = factory.getHeader().getSectionHeaderEntrySize();
        // ByteBuffer.allocate zero-fills, so new entries begin as all-zero headers.
        ByteBuffer b = ByteBuffer.allocate(count * elemSize);
        // Inserts at the table end without replacing any existing bytes.
        doc.replace(getEnd(), 0, b);
        List<SectionHeader> added = new ArrayList<SectionHeader>(count);
        for (int i = 0; i  < count; i++) {
            added.add(factory.createSectionHeader(getStart() + offs));
            offs += elemSize;
        }
        addRegions(added);
        return added;
    }
    
    @Override
    public void changeUpdate(long offset, int lenBefore, int lenAfter) {
        Header hdr = factory.getHeader();
        if (hdr.getSectionHeaderTableOffset() != getStart()) {
            hdr.setSectionHeaderTableOffset(getStart());
        }
        // The count comes from the child regions, so entries added by addHeaders are reflected in
        // the ELF header.
        int count = getElements().size();
        if (hdr.getSectionHeaderCount() != count) {
            hdr.setSectionHeaderCount(count);
        }
        super.changeUpdate(offset, lenBefore, lenAfter);
    }

    private ElfFactory factory;

}
