/*
 * Supplies the 32-bit forms of the ELF structures to the shared ElfFactory code. Each object is
 * built over the same document, fio, held by the base class. The header is always placed at offset
 * 0, while section headers, program headers and symbols use caller-given offsets. Symbols also
 * receive the string table they resolve names from.
 */
package com.torrazo.binary.elf.internal.elf32;

import com.torrazo.binary.elf.internal.ElfFactory;
import com.torrazo.binary.elf.internal.Header;
import com.torrazo.binary.elf.internal.IStringTable;
import com.torrazo.binary.elf.internal.ProgramHeader;
import com.torrazo.binary.elf.internal.SectionHeader;
import com.torrazo.binary.elf.internal.Symbol;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;

import java.io.IOException;

/**
 * 32-bit Elf Factory
 *
 */
public class ElfFactory32 extends ElfFactory {

	public ElfFactory32(IBufferDocument fio) throws IOException {
		super(fio);
	}

	@Override
	public Header createHeader() {
		return new Elf32_Ehdr(fio);
	}

	@Override
	public SectionHeader createSectionHeader(long offs) {
		return new Elf32_Shdr(fio, offs);
	}

	@Override
	public ProgramHeader createProgramHeader(long offs) {
		return new Elf32_Phdr(fio, offs);
	}

	@Override
	public Symbol createSymbol(long offset, IStringTable names) {
		return new Elf32_Sym(fio, offset, names);
	}

}
