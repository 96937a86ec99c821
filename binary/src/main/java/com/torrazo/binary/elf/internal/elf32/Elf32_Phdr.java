/*
 * Reads one 32-byte program header entry of a 32-bit ELF document at the offset given to the
 * constructor. Physical and virtual addresses are masked to unsigned values and wrapped in
 * Address32. The segment type is decoded through SegmentType.decode. Memory size and offset are
 * returned as raw ints.
 */
package com.torrazo.binary.elf.internal.elf32;

import com.torrazo.binary.elf.IProgramHdr;
import com.torrazo.binary.elf.internal.ProgramHeader;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.internal.Address32;

/**
 * Elf program header in 32-bit elf document corresponds to {@link IProgramHdr} format.
 *
 */
class Elf32_Phdr extends ProgramHeader {

	static final int p_type = 0;
	static final int p_offset = 4;
	static final int p_vaddr = 8;
	static final int p_paddr = 12;
	static final int p_filesz = 16;
	static final int p_memsz = 20;
	static final int p_flags = 24;
	static final int p_align = 28;
	/**
	 * The entry is eight 4-byte fields, p_type at 0 through p_align at 28, so it is 32 bytes long.
	 */
	static final int LENGTH = 32;

	Elf32_Phdr(IBufferDocument doc, long offs) {
		super(doc, offs, LENGTH);
	}

	public int getMemorySize() {
		// Without a mask, a stored size of 2^31 or more comes back as a negative int.
		return readInt(p_memsz);
	}

	public int getOffset() {
		return readInt(p_offset);
	}

	public IAddress getPhysicalAddress() {
		long addr = readInt(p_paddr) & MASK32;
		return new Address32(addr);
	}

	public IProgramHdr.SegmentType getType() {
		int type = readInt(p_type);
		return IProgramHdr.SegmentType.decode(type);
	}

	public IAddress getVirtualAddress() {
		long addr = readInt(p_vaddr) & MASK32;
		return new Address32(addr);
	}

}
