/*
 * Maps one program header to the run of sections that fall inside its memory range. The
 * constructor finds the first section whose file offset is at or after the segment's and whose
 * virtual address lies inside the segment. It then takes consecutive sections until their sizes,
 * plus the gap before the first one, use up the segment's memory size. Getters forward to the
 * program header.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.IProgramHdr;
import com.torrazo.binary.elf.ISection;
import com.torrazo.binary.elf.ISegment;
import com.torrazo.binary.types.IAddress;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Segment implements ISegment {
    /* package local */ Segment(IProgramHdr hdr, List<Section> all) {
        this.hdr = hdr;
        int nleft = hdr.getMemorySize();
        int n = all.size();
        // the first section may not necessarily contain 
        // the memory offsets 
        int i = getStartSectionIndex(hdr, all);
        // bytes before the first section (ELF and program headers) are part of the segment too
        if (i < n) {
            // The gap from the segment start to the first section counts against the memory size:
            // a 0x1000-byte segment at 0x400000 whose first section is at 0x400200 leaves 0xE00
            // bytes for sections.
            nleft -= (int) (all.get(i).getSectionVirtualAddress().getLowerValue() - hdr.getVirtualAddress().getLowerValue());
        }
        // A section is added while any bytes remain, so the last one may extend past the segment's
        // end.
        for (; i < n && nleft > 0; i++) {
            Section s = all.get(i);
            sections.add(s);
            nleft -= s.getSectionSize();
        }
    }
    
    /* package local */ int getStartSectionIndex(IProgramHdr hdr, List<Section> all) {
        int index = 0;
        int offset = hdr.getOffset();
        long addr = hdr.getVirtualAddress().getLowerValue();
        for (ISection section : all)  {
            long saddr = section.getSectionVirtualAddress().getLowerValue();
            if (section.getSectionFileOffset() >= offset &&
                saddr >= addr && saddr < addr + hdr.getMemorySize()) {
                return index;
            }
            index++;
        }
        // Returning all.size() when nothing matches makes both the guard and the loop skip,
        // leaving the segment with no sections.
        return all.size();
    }
    
    
    
    @Override
	public List<ISection> getSections() {
		return new ArrayList<ISection>(sections);
	}


	@Override
	public int getMemorySize() {
		return hdr.getMemorySize();
	}

	@Override
	public int getOffset() {
		return hdr.getOffset();
	}

	@Override
	public IAddress getPhysicalAddress() {
		return hdr.getPhysicalAddress();
	}

	@Override
	public IProgramHdr.SegmentType getType() {
		return hdr.getType();
	}

	@Override
	public IAddress getVirtualAddress() {
		return hdr.getVirtualAddress();
	}

	private final IProgramHdr hdr;
    private final List<Section> sections =  new LinkedList<Section>();

}
