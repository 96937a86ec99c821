/*
 * Base for the class-specific factories that build ELF structures over one buffer document. The
 * constructor stores the document and then builds the header through the subclass's createHeader.
 * That call runs before any subclass field initializer, so createHeader may rely only on fio.
 * Sections and segments get plain default implementations; headers, section headers, program
 * headers and symbols are left to subclasses.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.internal.buffer.IBufferDocument;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.List;

/**
 * Creates elf objects.
 */
public abstract class ElfFactory
{
    protected ElfFactory(IBufferDocument fio) throws IOException
    {
        this.fio = fio;
        hdr = createHeader();
    }
    
    public final IBufferDocument getDocument()
    {
        return fio;
    }
    
    public final ByteOrder getByteOrder()
    {
        return fio.getByteOrder();
    }
    
    public Header getHeader()
    {
        return hdr;
    }
    
    abstract public Header createHeader();
    
    abstract public SectionHeader createSectionHeader(long offset);
    
    abstract public ProgramHeader createProgramHeader(long offset);
    
    abstract public Symbol createSymbol(long offset, IStringTable strtab);
    
    public Segment createSegment(ProgramHeader phdr, List<Section> sections)
    {
        return new Segment(phdr, sections);
    }
    
    public Section createSection(SectionHeader hdr)
    {
        return new Section(hdr, fio);
    }
    
    protected final IBufferDocument fio;
    
    protected final Header hdr;
}
