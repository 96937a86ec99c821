/*
 * Models the program header table as one composite buffer region of entry count times entry size
 * bytes, starting at the offset stored in the ELF header, with one child region per entry. It also
 * builds one segment per entry from the given section list. The constructor must call addRegions
 * before createSegments, because createSegments walks the elements added there.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.ISegment;
import com.torrazo.binary.elf.internal.buffer.CompositeRegion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProgramHeaderTable extends CompositeRegion<ProgramHeader> {
    
    public ProgramHeaderTable(ElfFactory factory, List<Section> sections) throws IOException {
        super(factory.getDocument(), factory.getHeader().getProgramHeaderOffset(), 
                factory.getHeader().getProgramHeaderCount() * factory.getHeader().
                getProgramHeaderSize());
        this.factory = factory;
        Header hdr = factory.getHeader();
        int count = hdr.getProgramHeaderCount();
        int size = hdr.getProgramHeaderSize();
        List<ProgramHeader> hdrs = new ArrayList<ProgramHeader>(count);
        // Entries are contiguous: with offset 64 and entry size 56, entry i starts at 64 + 56*i.
        long offs = hdr.getProgramHeaderOffset();
        for (int i = 0; i < count; i++) {
            ProgramHeader phdr = factory.createProgramHeader(offs);
            offs += size;
            hdrs.add(phdr);
        }
        addRegions(hdrs);
        createSegments(sections);
    }
    
    public List<ISegment> getSegments() {
        // Returns a new list, so changes to it don't reach the table's own segment list.
        return new ArrayList<ISegment>(segments);
    }
    
    /* package local */ void createSegments(List<Section> sections) throws IOException {
        List<ProgramHeader> hdrs = getElements();
        // Replaces the previous list, so calling this again rebuilds every segment from the
        // current headers and sections.
        segments = new ArrayList<Segment>(hdrs.size());
        for (ProgramHeader hdr : hdrs) {
            Segment seg = factory.createSegment(hdr, sections);
            segments.add(seg);
        }
    }
    
    private List<Segment> segments = null;
    private ElfFactory factory;

}
