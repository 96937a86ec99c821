/*
 * Represents one 16-byte symbol entry of a 32-bit ELF symbol table at a given document offset. The
 * name is not stored in the entry: the st_name index is resolved through the string table passed
 * to the constructor. The single st_info byte feeds both the binding and the type decoders. The
 * st_other field is declared but never read.
 */
package com.torrazo.binary.elf.internal.elf32;

import com.torrazo.binary.elf.ISymbol;
import com.torrazo.binary.elf.internal.IStringTable;
import com.torrazo.binary.elf.internal.Symbol;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;

import java.io.IOException;

/**
 * 32-bit symbol entry within a symbol table
 *
 */
public class Elf32_Sym extends Symbol {

	private final static int st_name = 0;
	private final static int st_value = 4;
	private final static int st_size = 8;
	/**
	 * st_info and st_other are single bytes at 12 and 13, and st_shndx is a 2-byte Half at 14,
	 * which makes the entry 16 bytes.
	 */
	private final static int st_info = 12;

	@SuppressWarnings("unused")
	private final static int st_other = 13;
	private final static int st_shndx = 14;
	private final static int LENGTH = 16;

	private IStringTable names;

	Elf32_Sym(IBufferDocument doc, long offs, IStringTable names) {
		super(doc, offs, LENGTH);
		this.names = names;
	}

	public CharSequence getName() throws IOException {
		int index = readInt(st_name);
		// The raw int index is passed to the string table, and any IOException comes from that
		// lookup.
		return names.getName(index);
	}

	public int getSectionIndex() {
		return (readShort(st_shndx) & MASK16);
	}

	public int getSize() {
		return readInt(st_size);
	}


	public ISymbol.SymbolBinding getSymbolBinding() {
		// MASK8 turns a signed byte such as -1 into 255 before decoding. Binding and type both
		// receive the whole byte, so decode must pick out the bits it needs.
		return ISymbol.SymbolBinding.decode(readByte(st_info) & MASK8);
	}

	public ISymbol.SymbolType getSymbolType() {
		return ISymbol.SymbolType.decode(readByte(st_info) & MASK8);
	}

	public long getValue() {
		return (readInt(st_value) & MASK32);
	}
}
