/*
 * Reads and writes the 52-byte header of a 32-bit ELF document, which always starts at document
 * offset 0. Each accessor reads or writes one field at a fixed byte offset from the header's
 * start, in the document's byte order. Getters mask values with MASK32 or MASK16, so unsigned
 * fields come back as non-negative long or int values. Setters narrow with a cast, so bits above
 * the field's width are dropped.
 */
package com.torrazo.binary.elf.internal.elf32;

import com.torrazo.binary.elf.internal.Header;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.internal.Address32;

/**
 * 32-bit elf header class. Elf header contains global information about
 * document (entry address, number of program/section headers, etc.)
 *
 */
class Elf32_Ehdr extends Header {

	/** Offsets of header fields */
	static final int e_type = 16;
	/**
	 * The first field is at 16 because the header opens with the 16 identification bytes. Each
	 * later offset is the previous one plus that field's size: e_type is a 2-byte Half at 16,
	 * which puts e_machine at 18.
	 */
	static final int e_machine = 18;
	static final int e_version = 20;
	static final int e_entry = 24;
	static final int e_phoff = 28;
	static final int e_shoff = 32;
	static final int e_flags = 36;
	static final int e_ehsize = 40;
	static final int e_phentsize = 42;
	static final int e_phnum = 44;
	static final int e_shentsize = 46;
	static final int e_shnum = 48;
	static final int e_shstrndx = 50;
	/**
	 * 52 is e_shstrndx at 50 plus its 2-byte Half, so the region covers every field listed above.
	 */
	static final int LENGTH = 52;

	public Elf32_Ehdr(IBufferDocument doc) {
		super(doc, 0, LENGTH);
	}

	@Override
	public IAddress getEntryAddress() {
		// An entry of 0xFFFFFFFF reads as int -1. The mask turns it into 4294967295, not a
		// negative address.
		return new Address32(readInt(e_entry) & MASK32);
	}

	@Override
	public int getProgramHeaderCount() {
		// A stored 0xFFFF reads as short -1, and the mask turns it into 65535.
		return (readShort(e_phnum) & MASK16);
	}

	@Override
	public long getProgramHeaderOffset() {
		return (readInt(e_phoff) & MASK32);
	}

	@Override
	public void setProgramHeaderOffset(long offs) {
		// The cast keeps only the low 32 bits, so an offset of 0x100000010 is written as 0x10.
		writeInt(e_phoff, (int) offs);
	}

	@Override
	public int getProgramHeaderSize() {
		return (readShort(e_phentsize) & MASK16);
	}

	@Override
	public int getHeaderSize() {
		return (readShort(e_ehsize) & MASK16);
	}

	@Override
	public int getSectionHeaderCount() {
		return (readShort(e_shnum) & MASK16);
	}

	@Override
	public void setSectionHeaderCount(int count) {
		// The cast keeps only the low 16 bits, so a count of 65536 is written as 0.
		writeShort(e_shnum, (short) count);
	}

	@Override
	public int getSectionHeaderEntrySize() {
		return (readShort(e_shentsize) & MASK16);
	}

	@Override
	public long getSectionHeaderTableOffset() {
		return (readInt(e_shoff) & MASK32);
	}

	@Override
	public void setSectionHeaderTableOffset(long offset) {
		writeInt(e_shoff, (int) offset);
	}

	@Override
	public int getSectionNameStringTableIndex() {
		return (readShort(e_shstrndx) & MASK16);
	}

}
