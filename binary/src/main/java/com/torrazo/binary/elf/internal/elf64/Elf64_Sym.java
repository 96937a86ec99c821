package com.torrazo.binary.elf.internal.elf64;

import static com.torrazo.binary.elf.internal.elf64.Elf64Sizes.*;

import com.torrazo.binary.elf.ISymbol;
import com.torrazo.binary.elf.internal.IStringTable;
import com.torrazo.binary.elf.internal.Symbol;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;

import java.io.IOException;

/**
 * 64-bit symbol entry within a symbol table
 *
 */
public class Elf64_Sym extends Symbol {

	/**
	 * Unlike the 32-bit layout, the one-byte info and other fields and the section index come
	 * before the 8-byte value and size.
	 */
	private final static int st_name = 0;
	private final static int st_info = st_name + Elf64_Word;
	private final static int st_other = st_info + 1;
	private final static int st_shndx = st_other + 1;
	private final static int st_value = st_shndx + Elf64_Section;
	private final static int st_size = st_value + Elf64_Addr;
	private final static int LENGTH = st_size + Elf64_Xword;

	private IStringTable names;

	Elf64_Sym(IBufferDocument doc, long offs, IStringTable names) {
		super(doc, offs, LENGTH);
		this.names = names;
	}

	public CharSequence getName() throws IOException {
		int index = readInt(st_name);
		return names.getName(index);
	}

	public int getSectionIndex() {
		return (readShort(st_shndx) & MASK16);
	}

	/**
	 * The interface gives the size as int, so only the low 32 bits are returned.
	 */
	public int getSize() {
		return (int) getBuffer().getLong(st_size);
	}

	public ISymbol.SymbolBinding getSymbolBinding() {
		return ISymbol.SymbolBinding.decode(readByte(st_info) & MASK8);
	}

	public ISymbol.SymbolType getSymbolType() {
		return ISymbol.SymbolType.decode(readByte(st_info) & MASK8);
	}

	public long getValue() {
		return getBuffer().getLong(st_value);
	}
}
