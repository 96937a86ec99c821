/*
 * Abstract base for one symbol table entry, held as a region of the buffer document.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.ISymbol;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.elf.internal.buffer.Region;

public abstract class Symbol extends Region implements ISymbol {
    public Symbol(IBufferDocument fio, long pos, int len) {
        super(fio, pos, len);
    }
}
