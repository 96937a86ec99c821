/*
 * Parses the 16-byte identification block at the start of an ELF image. It checks the four magic
 * bytes, decodes the class byte and data-encoding byte into enums, and keeps the version byte.
 * Anything unrecognised throws IllegalArgumentException. Reads are relative gets, so the buffer's
 * position must be at the block's first byte.
 */
package com.torrazo.binary.elf.internal;

import java.nio.ByteBuffer;

public class Identification
{
    public enum EI_CLASS
    {
        ELFCLASSNONE, ELFCLASS32, ELFCLASS64
    };
    
    public enum EI_DATA
    {
        ELFDATANONE, ELFDATA2LSB, ELFDATA2MSB
    };
    
    Identification(ByteBuffer b) throws IllegalArgumentException
    {
        // Only the limit is checked, so a buffer at position 0 needs at least 16 bytes to pass.
        if (b.limit() < 16)
        {
            throw new IllegalArgumentException("Buffer too short");
        }
        int magic0 = b.get();
        int magic1 = b.get();
        int magic2 = b.get();
        int magic3 = b.get();
        if (magic0 != 0x7f || magic1 != 0x45 || magic2 != 0x4c || magic3 != 0x46)
        {
            throw new IllegalArgumentException("Bad magic number");
        }
        int klass = b.get();
        switch (klass)
        {
            case 1:
                ei_class = EI_CLASS.ELFCLASS32;
                break;
            case 2:
                ei_class = EI_CLASS.ELFCLASS64;
                break;
            default:
                throw new IllegalArgumentException("Bad machine class specification");
        }
        // ELFCLASSNONE and ELFDATANONE are never assigned here, because any byte other than 1 or 2
        // throws.
        int data = b.get();
        switch (data)
        {
            case 1:
                ei_data = EI_DATA.ELFDATA2LSB;
                break;
            case 2:
                ei_data = EI_DATA.ELFDATA2MSB;
                break;
            default:
                throw new IllegalArgumentException("Bad byte order specification");
        }
        // get() returns a signed byte, so a version byte above 127 is stored as a negative int.
        version = b.get();
    }
    
    public EI_CLASS getEI_CLASS()
    {
        return ei_class;
    }
    
    public EI_DATA getEI_DATA()
    {
        return ei_data;
    }
    
    public int getEI_VERSION()
    {
        return version;
    }
    
    private int version;
    private EI_DATA ei_data;
    private EI_CLASS ei_class;
    
}
