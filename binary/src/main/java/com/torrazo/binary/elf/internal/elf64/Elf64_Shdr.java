/*
 * Maps one ELF64 section header entry at a given document position and exposes its fields as
 * getters and setters over the region's buffer. The 4-byte fields go through readInt and writeInt,
 * and the 8-byte address and file offset go through the buffer's long accessors. The 8-byte flags,
 * size, alignment and entry size go through readXword and writeXword, which narrow them to int.
 */
package com.torrazo.binary.elf.internal.elf64;

import static com.torrazo.binary.elf.internal.elf64.Elf64Sizes.*;

import com.torrazo.binary.elf.ISectionHdr;
import com.torrazo.binary.elf.internal.SectionHeader;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.internal.Address64;

/**
 * Section in 64-bit elf type.
 *
 */
class Elf64_Shdr extends SectionHeader {

	/**
	 * Each offset is the previous one plus that field's width; with the standard ELF64 widths this
	 * gives sh_addr 16, sh_offset 24, sh_size 32, sh_link 40 and LENGTH 64.
	 */
	static final int sh_name = 0;
	static final int sh_type = sh_name + Elf64_Word;
	static final int sh_flags = sh_type + Elf64_Word;
	static final int sh_addr = sh_flags + Elf64_Xword;
	static final int sh_offset = sh_addr + Elf64_Addr;
	static final int sh_size = sh_offset + Elf64_Off;
	static final int sh_link = sh_size + Elf64_Xword;
	static final int sh_info = sh_link + Elf64_Word;
	static final int sh_addralign = sh_info + Elf64_Word;
	static final int sh_entsize = sh_addralign + Elf64_Xword;
	static final int LENGTH = sh_entsize + Elf64_Xword;

	Elf64_Shdr(IBufferDocument doc, long pos) {
		super(doc, pos, LENGTH);
	}

	/**
	 * The interface gives the 8-byte flags, size, alignment and entry size as int: getters return
	 * the low 32 bits and setters store the int as unsigned.
	 */
	private int readXword(int offs) {
		return (int) getBuffer().getLong(offs);
	}

	private void writeXword(int offs, int value) {
		// Masking keeps the sign from spreading into the high word: a size of -1 is stored as
		// 0x00000000FFFFFFFF, and readXword's cast gives -1 back.
		getBuffer().putLong(offs, value & MASK32);
	}

	public int getEntrySize() {
		return readXword(sh_entsize);
	}

	public void setEntrySize(int size) {
		writeXword(sh_entsize, size);
	}

	public int getSectionAlignment() {
		return readXword(sh_addralign);
	}

	public void setSectionAlignment(int align) {
		writeXword(sh_addralign, align);
	}

	/**
	 * Unlike size and alignment, the file offset keeps all 64 bits in both directions.
	 */
	public long getSectionFileOffset() {
		return getBuffer().getLong(sh_offset);
	}

	public void setSectionFileOffset(long offs) {
		getBuffer().putLong(sh_offset, offs);
	}

	public int getSectionFlags() {
		return readXword(sh_flags);
	}

	public void setSectionFlags(int flags) {
		writeXword(sh_flags, flags);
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
		return readXword(sh_size);
	}

	public void setSectionSize(int size) {
		writeXword(sh_size, size);
	}

	public ISectionHdr.SectionType getSectionType() {
		int type = readInt(sh_type);
		return ISectionHdr.SectionType.decode(type);
	}

	public void setSectionType(ISectionHdr.SectionType type) {
		writeInt(sh_type, type.getValue());
	}

	public IAddress getSectionVirtualAddress() {
		return new Address64(getBuffer().getLong(sh_addr));
	}

	public void setSectionVirtualAddress(IAddress addr) {
		// Only the address's lower value is written, and it fills all 8 bytes of the field.
		getBuffer().putLong(sh_addr, addr.getLowerValue());
	}
}
