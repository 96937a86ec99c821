/*
 * Splits a symbol table section into fixed-size entries, creating one symbol region per entry from
 * the section's file offset onward. It forwards buffer updates both to its entries and to the
 * section, so the section header follows moves and size changes.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.internal.buffer.CompositeRegion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SymbolTable extends CompositeRegion<Symbol> {

	public SymbolTable(ElfFactory factory, Section syms, StringTable strtab)
			throws IOException {
		super(factory.getDocument(), syms.getSectionFileOffset(), syms
				.getSectionSize());
		this.syms = syms;
		int size = syms.getEntrySize();
		// With a zero entry size, offs would never advance and the loop below would not end.
		if (size <= 0) {
			throw new IOException("Invalid symbol table entry size: " + size);
		}
		List<Symbol> symbols = new ArrayList<Symbol>();
		long offs = syms.getSectionFileOffset();
		// An entry that starts before the end still gets a symbol, even if it is cut short.
		while (offs < getEnd()) {
			symbols.add(factory.createSymbol(offs, strtab));
			offs += size;
		}
		addRegions(symbols);
	}

	@Override
	public void marksUpdate(long offset, int lenBefore, int lenAfter) {
		super.marksUpdate(offset, lenBefore, lenAfter);
		syms.marksUpdate(offset, lenBefore, lenAfter);
	}

	@Override
	public void changeUpdate(long offset, int lenBefore, int lenAfter) {
		super.changeUpdate(offset, lenBefore, lenAfter);
		syms.changeUpdate(offset, lenBefore, lenAfter);
	}

	private Section syms;
}
