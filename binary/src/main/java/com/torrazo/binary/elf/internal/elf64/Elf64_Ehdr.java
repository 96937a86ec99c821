/*
 * Maps the fixed-size ELF64 file header at offset 0 of the document and reads or writes its fields
 * through the region's buffer. Each field offset is the previous field's offset plus that field's
 * width, so the offsets only stay right if the chain is kept in order as a whole. The 16-bit
 * counts and sizes are read as shorts and masked so they come out unsigned, while the 8-byte entry
 * address and table offsets use the buffer's long accessors directly.
 */
package com.torrazo.binary.elf.internal.elf64;

import static com.torrazo.binary.elf.internal.elf64.Elf64Sizes.*;

import com.torrazo.binary.elf.internal.Header;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.internal.Address64;

/**
 * 64-bit elf header class. Entry and table offsets are 8 bytes wide; the other fields are as in
 * 32-bit files.
 *
 */
class Elf64_Ehdr extends Header {

	/** Offsets of header fields, after the 16 identification bytes */
	static final int e_type = 16;
	/**
	 * With the standard ELF64 widths (Half 2, Word 4, Addr and Off 8), this chain gives e_entry
	 * 24, e_phoff 32, e_shoff 40 and LENGTH 64.
	 */
	static final int e_machine = e_type + Elf64_Half;
	static final int e_version = e_machine + Elf64_Half;
	static final int e_entry = e_version + Elf64_Word;
	static final int e_phoff = e_entry + Elf64_Addr;
	static final int e_shoff = e_phoff + Elf64_Off;
	static final int e_flags = e_shoff + Elf64_Off;
	static final int e_ehsize = e_flags + Elf64_Word;
	static final int e_phentsize = e_ehsize + Elf64_Half;
	static final int e_phnum = e_phentsize + Elf64_Half;
	static final int e_shentsize = e_phnum + Elf64_Half;
	static final int e_shnum = e_shentsize + Elf64_Half;
	static final int e_shstrndx = e_shnum + Elf64_Half;
	static final int LENGTH = e_shstrndx + Elf64_Half;

	Elf64_Ehdr(IBufferDocument doc) {
		// Position 0, since the header begins the file.
		super(doc, 0, LENGTH);
	}

	@Override
	public IAddress getEntryAddress() {
		return new Address64(getBuffer().getLong(e_entry));
	}

	@Override
	public int getProgramHeaderCount() {
		return (readShort(e_phnum) & MASK16);
	}

	@Override
	public long getProgramHeaderOffset() {
		return getBuffer().getLong(e_phoff);
	}

	@Override
	public void setProgramHeaderOffset(long offs) {
		getBuffer().putLong(e_phoff, offs);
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
		// The count is cast to short, so only its low 16 bits are stored.
		writeShort(e_shnum, (short) count);
	}

	@Override
	public int getSectionHeaderEntrySize() {
		return (readShort(e_shentsize) & MASK16);
	}

	@Override
	public long getSectionHeaderTableOffset() {
		return getBuffer().getLong(e_shoff);
	}

	@Override
	public void setSectionHeaderTableOffset(long offset) {
		getBuffer().putLong(e_shoff, offset);
	}

	@Override
	public int getSectionNameStringTableIndex() {
		return (readShort(e_shstrndx) & MASK16);
	}

}
