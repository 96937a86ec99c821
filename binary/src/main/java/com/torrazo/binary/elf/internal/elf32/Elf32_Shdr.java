/*
 * Reads and writes a 40-byte section header entry of a 32-bit ELF document at a given position.
 * All ten fields are 4 bytes wide and are accessed with readInt and writeInt at fixed offsets.
 * Only the file offset and virtual address are masked into unsigned values. The other getters
 * return raw ints, which are negative for stored values of 2^31 or more. The section type goes
 * through ISectionHdr.SectionType: decode on read and getValue on write.
 */
package com.torrazo.binary.elf.internal.elf32;

import com.torrazo.binary.elf.ISectionHdr;
import com.torrazo.binary.elf.internal.SectionHeader;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.internal.Address32;

/**
 * Section in 32-bit elf type.
 *
 */
class Elf32_Shdr extends SectionHeader {

	static final int sh_name = 0;
	static final int sh_type = 4;
	static final int sh_flags = 8;
	static final int sh_addr = 12;
	static final int sh_offset = 16;
	static final int sh_size = 20;
	static final int sh_link = 24;
	static final int sh_info = 28;
	static final int sh_addralign = 32;
	static final int sh_entsize = 36;
	/**
	 * Ten 4-byte fields, sh_name at 0 through sh_entsize at 36, give 40 bytes.
	 */
	static final int LENGTH = 40;

	public Elf32_Shdr(IBufferDocument doc, long pos) {
		super(doc, pos, LENGTH);
	}

	public int getEntrySize() {
		return readInt(sh_entsize);
	}

	public void setEntrySize(int size) {
		writeInt(sh_entsize, size);
	}

	public int getSectionAlignment() {
		return readInt(sh_addralign);
	}

	public void setSectionAlignment(int align) {
		writeInt(sh_addralign, align);
	}

	public long getSectionFileOffset() {
		// The mask makes 0xFFFFFFF0 read as 4294967280 rather than -16.
		return (readInt(sh_offset) & MASK32);
	}

	public void setSectionFileOffset(long offs) {
		// The cast keeps the low 32 bits of the long offset.
		writeInt(sh_offset, (int) offs);
	}

	public int getSectionFlags() {
		return readInt(sh_flags);
	}

	public void setSectionFlags(int flags) {
		writeInt(sh_flags, flags);
	}

	public int getSectionInfo() {
		return readInt(sh_info);
	}

	public void setSectionInfo(int info) {
		writeInt(sh_info, info);
	}

	public int getSectionLink() {
		return readInt(sh_link);
	}

	public void setSectionLink(int link) {
		writeInt(sh_link, link);
	}

	public int getSectionNameOffset() {
		return readInt(sh_name);
	}

	public void setSectionNameOffset(int offs) {
		writeInt(sh_name, offs);
	}

	public int getSectionSize() {
		return readInt(sh_size);
	}

	public void setSectionSize(int size) {
		writeInt(sh_size, size);
	}

	public ISectionHdr.SectionType getSectionType() {
		int type = readInt(sh_type);
		// The raw 32-bit value is passed as is, so how unknown values are handled depends on
		// decode.
		return ISectionHdr.SectionType.decode(type);
	}

	public void setSectionType(ISectionHdr.SectionType type) {
		writeInt(sh_type, type.getValue());
	}

	public IAddress getSectionVirtualAddress() {
		long addr = readInt(sh_addr) & MASK32;
		return new Address32(addr);
	}

	public void setSectionVirtualAddress(IAddress addr) {
		// Only the address's lower value is used, and the int cast keeps its low 32 bits.
		writeInt(sh_addr, (int) addr.getLowerValue());
	}
}
