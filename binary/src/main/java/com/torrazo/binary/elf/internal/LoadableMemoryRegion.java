package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.IELF;
import com.torrazo.binary.elf.ISection;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.internal.AddressSpace32;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LoadableMemoryRegion extends AddressSpace32
{
    LoadableMemoryRegion(IELF elf, ISection section)
    {
        // Only the lower value of the virtual address is used, to suit the 32-bit address space.
        super(section.getName().toString(), section.getSectionVirtualAddress().getLowerValue(), section
                .getSectionSize());
        this.elf = elf;
        this.section = section;
    }
    
    public void read(IAddress address, ByteBuffer buffer) throws Exception
    {
        ByteBuffer data = section.getPayload();
        // The offset is relative to the section start; for example, a section at 0x1000 read at
        // 0x1010 starts at payload byte 16.
        final int offset = (int) (address.getLowerValue() - getStart().getLowerValue());
        final int oldLimit = data.limit();
        data.position(offset);
        // The limit caps the copy at the space left in the caller's buffer or at the section's
        // end, whichever comes first, and is restored afterwards; the payload position stays
        // advanced.
        data.limit(Math.min(oldLimit, offset + buffer.remaining()));
        try
        {
            buffer.put(data);
        }
        finally
        {
            data.limit(oldLimit);
        }
    }
    
    public void write(IAddress address, ByteBuffer buffer) throws Exception
    {
        // read only
        throw new Exception("Read-only region");
    }
    
    public ByteOrder getByteOrder()
    {
        return elf.getByteOrder();
    }
    
    private IELF elf;
    private final ISection section;
    
}
