/*
 * Abstract view of the ELF file header as a region of the buffer document. It supplies the
 * offsets, counts and entry sizes that locate the program-header and section-header tables, plus
 * the entry address and the index of the section-name string table. Subclasses decode the fields,
 * and the setters let the table offsets and section count be rewritten in place.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.elf.internal.buffer.Region;
import com.torrazo.binary.types.IAddress;

abstract public class Header extends Region
{
    
    public Header(IBufferDocument fio, long pos, int len)
    {
        super(fio, pos, len);
    }
    
    abstract public long getProgramHeaderOffset();
    
    abstract public void setProgramHeaderOffset(long offset);
    
    abstract public int getProgramHeaderCount();
    
    abstract public int getProgramHeaderSize();
    
    abstract public IAddress getEntryAddress();
    
    abstract public long getSectionHeaderTableOffset();
    
    abstract public void setSectionHeaderTableOffset(long offset);
    
    abstract public int getSectionHeaderEntrySize();
    
    abstract public int getSectionHeaderCount();
    
    abstract public void setSectionHeaderCount(int count);
    
    abstract public int getHeaderSize();
    
    abstract public int getSectionNameStringTableIndex();
    
}
