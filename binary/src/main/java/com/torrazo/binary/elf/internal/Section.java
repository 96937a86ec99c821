/*
 * Exposes one section's bytes as a buffer region located by its section header, and forwards the
 * header field accessors to that header. When edits to the document move or resize the region,
 * changeUpdate copies the new start and length back into the header before passing the update on.
 * This keeps the header's file offset and size in step with the bytes. The name is set separately
 * and stays null until setName is called.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.ISection;
import com.torrazo.binary.elf.ISectionHdr;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.elf.internal.buffer.Region;
import com.torrazo.binary.types.IAddress;

import java.io.IOException;
import java.nio.ByteBuffer;

public class Section extends Region implements ISection {
	/* package local */Section(SectionHeader hdr, IBufferDocument fio) {
		// Start and length are read from the header only here; after that the region tracks its
		// own position.
		super(fio, hdr.getSectionFileOffset(), hdr.getSectionSize());
		this.hdr = hdr;
	}

	/* package local */void setName(CharSequence name) {
		this.name = name;
	}

	@Override
	public CharSequence getName() {
		return name;
	}

	@Override
	public ByteBuffer getPayload() throws IOException {
		// The payload is the region's buffer over the section's current bytes.
		return getBuffer();
	}

	@Override
	public void changeUpdate(long offset, int lenBefore, int lenAfter) {
		// The header is only rewritten when the region has moved or changed length.
		if (hdr.getSectionFileOffset() != getStart()) {
			hdr.setSectionFileOffset(getStart());
		}
		if (hdr.getSectionSize() != getLength()) {
			hdr.setSectionSize(getLength());
		}
		// The header is synced first, then the superclass handles the update.
		super.changeUpdate(offset, lenBefore, lenAfter);
	}

	@Override
	public int getEntrySize() {
		return hdr.getEntrySize();
	}

	@Override
	public int getSectionAlignment() {
		return hdr.getSectionAlignment();
	}

	@Override
	public long getSectionFileOffset() {
		return hdr.getSectionFileOffset();
	}

	@Override
	public int getSectionFlags() {
		return hdr.getSectionFlags();
	}

	@Override
	public int getSectionInfo() {
		return hdr.getSectionInfo();
	}

	@Override
	public int getSectionLink() {
		return hdr.getSectionLink();
	}

	@Override
	public int getSectionNameOffset() {
		return hdr.getSectionNameOffset();
	}

	@Override
	public int getSectionSize() {
		return hdr.getSectionSize();
	}

	@Override
	public ISectionHdr.SectionType getSectionType() {
		return hdr.getSectionType();
	}

	@Override
	public IAddress getSectionVirtualAddress() {
		return hdr.getSectionVirtualAddress();
	}

	@Override
	public void setEntrySize(int size) {
		hdr.setEntrySize(size);
	}

	@Override
	public void setSectionAlignment(int alignment) {
		hdr.setSectionAlignment(alignment);
	}

	@Override
	public void setSectionFlags(int flags) {
		hdr.setSectionFlags(flags);
	}

	@Override
	public void setSectionInfo(int info) {
		hdr.setSectionInfo(info);
	}

	@Override
	public void setSectionLink(int link) {
		hdr.setSectionLink(link);
	}

	public void setSectionNameOffset(int offs) {
		hdr.setSectionNameOffset(offs);
	}

	@Override
	public void setSectionType(ISectionHdr.SectionType t) {
		hdr.setSectionType(t);
	}

	@Override
	public void setSectionVirtualAddress(IAddress addr) {
		hdr.setSectionVirtualAddress(addr);
	}

	private SectionHeader hdr;
	private CharSequence name;

}
