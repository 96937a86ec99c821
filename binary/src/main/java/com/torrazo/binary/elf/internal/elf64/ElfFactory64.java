/*
 * Creates the 64-bit ELF header, section header, program header and symbol objects over one shared
 * buffer document; callers pass byte offsets into that buffer, and the methods here only construct
 * objects.
 */
package com.torrazo.binary.elf.internal.elf64;

import com.torrazo.binary.elf.internal.ElfFactory;
import com.torrazo.binary.elf.internal.Header;
import com.torrazo.binary.elf.internal.IStringTable;
import com.torrazo.binary.elf.internal.ProgramHeader;
import com.torrazo.binary.elf.internal.SectionHeader;
import com.torrazo.binary.elf.internal.Symbol;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;

import java.io.IOException;

/**
 * Implementation of 64-bit ELF factory.
 */
public class ElfFactory64 extends ElfFactory {

	/**
	 * Constructor.
	 */
	public ElfFactory64(final IBufferDocument fio) throws IOException {
		// The parent class supplies the fio field that every create method below reads from.
		super(fio);
	}

	@Override
	public Header createHeader() {
		return new Elf64_Ehdr(fio);
	}

	@Override
	public SectionHeader createSectionHeader(final long offs) {
		return new Elf64_Shdr(fio, offs);
	}

	@Override
	public ProgramHeader createProgramHeader(final long offs) {
		return new Elf64_Phdr(fio, offs);
	}

	@Override
	public Symbol createSymbol(final long offs, final IStringTable names) {
		// The string table is passed through so the symbol can resolve its name.
		return new Elf64_Sym(fio, offs, names);
	}

}
