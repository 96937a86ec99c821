/*
 * Abstract base for one section header entry held as a buffer region. It adds setters for the name
 * offset, file offset and size, which Section uses to keep the header current.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.ISectionHdr;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.elf.internal.buffer.Region;

public abstract class SectionHeader extends Region implements ISectionHdr {
    protected SectionHeader(IBufferDocument fio, long pos, int len) {
        super(fio, pos, len);
    }

    public abstract void setSectionNameOffset(int offset);
    
    public abstract void setSectionFileOffset(long offset);
    
    public abstract void setSectionSize(int size);

    
}
