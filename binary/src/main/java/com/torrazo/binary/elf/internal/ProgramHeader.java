/*
 * Abstract program-header entry that is both a region of the buffer document and an IProgramHdr;
 * decoding its fields is left to subclasses.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.IProgramHdr;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.elf.internal.buffer.Region;

abstract public class ProgramHeader extends Region implements IProgramHdr
{
    public ProgramHeader(IBufferDocument fio, long pos, int len)
    {
        super(fio, pos, len);
    }
}
