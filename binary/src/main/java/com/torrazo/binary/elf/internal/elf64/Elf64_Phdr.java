package com.torrazo.binary.elf.internal.elf64;

import static com.torrazo.binary.elf.internal.elf64.Elf64Sizes.*;

import com.torrazo.binary.elf.IProgramHdr;
import com.torrazo.binary.elf.internal.ProgramHeader;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.internal.Address64;

/**
 * Elf program header in 64-bit elf document corresponds to {@link IProgramHdr} format. Unlike the
 * 32-bit layout, p_flags follows p_type.
 *
 */
class Elf64_Phdr extends ProgramHeader {

	static final int p_type = 0;
	static final int p_flags = p_type + Elf64_Word;
	static final int p_offset = p_flags + Elf64_Word;
	static final int p_vaddr = p_offset + Elf64_Off;
	static final int p_paddr = p_vaddr + Elf64_Addr;
	static final int p_filesz = p_paddr + Elf64_Addr;
	static final int p_memsz = p_filesz + Elf64_Xword;
	static final int p_align = p_memsz + Elf64_Xword;
	static final int LENGTH = p_align + Elf64_Xword;

	Elf64_Phdr(IBufferDocument doc, long offs) {
		super(doc, offs, LENGTH);
	}

	/**
	 * The interface gives sizes and offsets as int, so only the low 32 bits are returned.
	 */
	public int getMemorySize() {
		return (int) getBuffer().getLong(p_memsz);
	}

	public int getOffset() {
		return (int) getBuffer().getLong(p_offset);
	}

	public IAddress getPhysicalAddress() {
		return new Address64(getBuffer().getLong(p_paddr));
	}

	public IProgramHdr.SegmentType getType() {
		int type = readInt(p_type);
		return IProgramHdr.SegmentType.decode(type);
	}

	public IAddress getVirtualAddress() {
		return new Address64(getBuffer().getLong(p_vaddr));
	}

}
