package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.IMutableELF;
import com.torrazo.binary.elf.IProgramHdr;
import com.torrazo.binary.elf.ISection;
import com.torrazo.binary.elf.ISectionHdr;
import com.torrazo.binary.elf.ISegment;
import com.torrazo.binary.elf.ISymbol;
import com.torrazo.binary.elf.internal.buffer.AbstractBuffer;
import com.torrazo.binary.elf.internal.buffer.CompositeRegion;
import com.torrazo.binary.elf.internal.buffer.IBufferDocument;
import com.torrazo.binary.elf.internal.buffer.ReadOnlyBuffer;
import com.torrazo.binary.elf.internal.buffer.Region;
import com.torrazo.binary.elf.internal.elf32.ElfFactory32;
import com.torrazo.binary.elf.internal.elf64.ElfFactory64;
import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * One ELF image held in an AbstractBuffer. The constructor splits it into regions for the header,
 * the two header tables and the sections, and every view reads through that buffer. After close
 * the buffer reference is null, so no method may be used.
 */
public class ELF implements IMutableELF
{
    
    /**
     * {@inheritDoc}
     *
     * This implementation returns sections flagged with PROGBITS and found in segments with LOAD types.
     *
     * @see ISegment.SegmentType#PT_LOAD
     * @see ISection.SectionType#SHT_PROGBITS
     */
    @Override
    public List<IRegion> getLoadableRegions()
    {
        List<IRegion> regions = new LinkedList<IRegion>();
        for (ISegment segment : getSegments())
        {
            // Only PROGBITS sections inside PT_LOAD segments count; NOBITS sections such as
            // zero-filled data get no region.
            if (segment.getType().equals(IProgramHdr.SegmentType.PT_LOAD))
            {
                for (ISection s : segment.getSections())
                {
                    if (s.getSectionType().equals(ISectionHdr.SectionType.SHT_PROGBITS))
                    {
                        regions.add(new LoadableMemoryRegion(this, s));
                    }
                }
            }
        }
        return regions;
    }
    
    /**
     * Checks if the file is an ELF file.
     * 
     * @param f
     *            File to check
     * @return True if ELF, false otherwise
     */
    public static boolean isELF(File f) throws IOException
    {
        // Building and closing a read-only instance is the whole check. IOExceptions of opening
        // the file still propagate; any failure to parse it means not ELF.
        ReadOnlyBuffer doc = new ReadOnlyBuffer(f);
        try
        {
            ELF elf = new ELF(f, doc);
            elf.close();
            return true;
        }
        catch (IOException | RuntimeException e)
        {
            // not loadable
            return false;
        }
    }
    
    @Override
    public void writeTo(File f) throws IOException
    {
        doc.writeTo(f);
    }
    
    ELF(File f, AbstractBuffer doc) throws IOException, IllegalArgumentException
    {
        this.f = f;
        // This is thrown before the try block, so the document is not closed here.
        if (!f.exists())
        {
            throw new IllegalArgumentException("File doesn't exist");
        }
        
        try
        {
            this.doc = doc;
            // must load identification first to know byte order
            ident = createIdentification(doc);
            // set document byte order
            ByteOrder order =
                    ident.getEI_DATA() == Identification.EI_DATA.ELFDATA2LSB ? ByteOrder.LITTLE_ENDIAN
                            : ByteOrder.BIG_ENDIAN;
            // The order must be set before any header field is read, because a region's buffer
            // takes the document's byte order when it is mapped.
            doc.setByteOrder(order);
            // then create factory
            factory = createFactory(doc);
            hdr = factory.getHeader();
            // The root region spans the whole current document; child regions are attached only
            // after all tables are parsed.
            regions = new CompositeRegion<Region>(doc, 0, doc.getLength());
            sectionHeaders = new SectionHeaderTable(factory);
            createSections();
            // Segments are built from the section list, so createSections must run before this.
            segments = new ProgramHeaderTable(factory, sections);
            // the symbol table gets its own region in place of its plain section
            Section syms = getSection(SYMTAB_SECTION_NAME);
            Section strs = getSection(STRTAB_SECTION_NAME);
            // Without both .symtab and .strtab, symtab stays null and getSymbolTable returns an
            // empty list.
            if (syms != null && strs != null)
            {
                // create buffer representation for string table
                StringTable strtab = new StringTable(strs);
                symtab = new SymbolTable(factory, syms, strtab);
            }
            // compose final regions map
            // hdr, section headers, segments, sections
            List<Region> r = new LinkedList<Region>();
            // add header, section headers, and program headers first
            r.add(factory.getHeader());
            r.add(sectionHeaders);
            r.add(segments);
            // add sections other than first
            for (int i = 1; i < sections.size(); i++)
            {
                // Index 0 is the reserved null section, and it gets no region.
                r.add(sections.get(i));
            }
            // substitute the symbol tables and we're done
            if (symtab != null)
            {
                // The symbol table takes the plain .symtab section's position, so region order is
                // kept.
                r.set(r.indexOf(syms), symtab);
            }
            regions.addRegions(r);
            doc.setRoot(regions);
        }
        catch (IOException | RuntimeException e)
        {
            // A malformed file closes the document before the exception is rethrown.
            close();
            throw e;
        }
    }
    
    @Override
    public ByteOrder getByteOrder()
    {
        return factory.getByteOrder();
    }
    
    @Override
    public IAddress getEntryAddress()
    {
        return getHeader().getEntryAddress();
    }
    
    @Override
    public List<ISegment> getSegments()
    {
        return segments.getSegments();
    }
    
    @Override
    public List<ISection> getSections()
    {
        return new ArrayList<ISection>(sections);
    }
    
    @Override
    public List<ISymbol> getSymbolTable()
    {
        List<ISymbol> stab = Collections.emptyList();
        if (symtab != null)
        {
            stab = new ArrayList<ISymbol>(symtab.getElements());
        }
        return stab;
    }
    
    protected ElfFactory createFactory(IBufferDocument fio) throws IOException
    {
        // Any class other than ELFCLASS32 takes the 64-bit layout; Identification only ever yields
        // 32 or 64.
        return getIdentification().getEI_CLASS() == Identification.EI_CLASS.ELFCLASS32 ? new ElfFactory32(fio)
                : new ElfFactory64(fio);
    }
    
    @Override
    public void close() throws IOException
    {
        // The document reference is dropped, so this object must not be used afterwards.
        doc.close();
        doc = null;
    }
    
    @Override
    public File getFile()
    {
        return f;
    }
    
    protected Identification createIdentification(IBufferDocument fio) throws IOException
    {
        // The identification is the first 16 bytes and is read before the byte order is known.
        ByteBuffer buff = fio.getBuffer(0, 16);
        return new Identification(buff);
    }
    
    public Identification getIdentification()
    {
        return ident;
    }
    
    public Header getHeader()
    {
        return hdr;
    }
    
    public List<com.torrazo.binary.elf.internal.buffer.IRegion> getRegions()
    {
        return new ArrayList<com.torrazo.binary.elf.internal.buffer.IRegion>(regions.getElements());
    }
    
    @Override
    public ISection addSection(String name, ByteBuffer payload) throws IOException
    {
        List<ISection> added = addSections(Collections.singletonList(name), Collections.singletonList(payload));
        return added.get(0);
    }
    
    @Override
    public List<ISection> addSections(List<String> names, List<ByteBuffer> payloads) throws IOException
    {
        // This is checked first, so mismatched input adds no headers or name strings.
        if (names.size() != payloads.size())
        {
            throw new IllegalArgumentException("Number of section names must match the number of payloads");
        }
        // Headers and name strings are reserved for the whole batch before any payload is placed.
        List<SectionHeader> hdrs = sectionHeaders.addHeaders(names.size());
        List<Integer> nameOffsets = sectionNames.addStrings(names);
        List<Section> sects = new ArrayList<Section>(hdrs.size());
        for (int i = 0; i < hdrs.size(); i++)
        {
            SectionHeader hdr = hdrs.get(i);
            ByteBuffer buff = payloads.get(i);
            // point to the end of the doc for a new location
            long offs = doc.getLength();
            int len = buff.remaining();
            hdr.setSectionFileOffset(offs);
            hdr.setSectionSize(len);
            hdr.setSectionNameOffset(nameOffsets.get(i));
            // Byte alignment lets the payload start exactly at the current end of the document
            // without padding.
            hdr.setSectionAlignment(1);
            hdr.setEntrySize(0);
            hdr.setSectionFlags(0);
            hdr.setSectionInfo(0);
            hdr.setSectionType(ISectionHdr.SectionType.SHT_PROGBITS);
            Section s = factory.createSection(hdr);
            String nm = names.get(i);
            s.setName(nm);
            sects.add(s);
            // Both the list and the name map are updated, so getSections and getSection see the
            // new section.
            sections.add(s);
            // add the section region before its payload is written
            regions.addRegions(Collections.singletonList(s));
            sectionMap.put(nm, s);
            // now we can write the contents after the added region
            doc.replace(doc.getLength(), 0, buff);
        }
        // return a copy
        return new ArrayList<ISection>(sects);
    }
    
    @Override
    public void resizeSection(ISection section, int size) throws IOException
    {
        // Only the section's region takes the new length, and its changeUpdate writes it to the
        // header; no bytes of the document move.
        Section s = (Section) section;
        long start = s.getStart();
        int len = s.getLength();
        s.marksUpdate(start, len, size);
        s.changeUpdate(start, len, size);
    }
    
    @Override
    public Section getSection(CharSequence name)
    {
        return sectionMap.get(name);
    }
    
    protected void createSections() throws IOException
    {
        List<SectionHeader> hdrs = sectionHeaders.getElements();
        sections = new ArrayList<Section>(hdrs.size());
        for (SectionHeader shdr : hdrs)
        {
            Section s = factory.createSection(shdr);
            sections.add(s);
        }
        // hookup section names
        int nmIdx = factory.getHeader().getSectionNameStringTableIndex();
        // The section-name string table is found through the header's index into the section list.
        Section shstrtab = sections.get(nmIdx);
        sectionNames = new StringTable(shstrtab);
        sectionMap = new HashMap<CharSequence, Section>(sections.size());
        for (Section s : sections)
        {
            CharSequence name = sectionNames.getName(s.getSectionNameOffset());
            s.setName(name);
            // With duplicate names, the later section replaces the earlier one in the map.
            sectionMap.put(name, s);
        }
    }
    
    AbstractBuffer getDocument()
    {
        return doc;
    }
    
    private Map<CharSequence, Section> sectionMap = null;
    
    private List<Section> sections = null;
    
    private CompositeRegion<Region> regions;
    
    private SymbolTable symtab;
    
    private ProgramHeaderTable segments;
    
    private SectionHeaderTable sectionHeaders;
    
    private AbstractBuffer doc;
    
    private StringTable sectionNames;
    
    private Identification ident;
    
    private File f;
    
    private Header hdr;
    
    private ElfFactory factory;
    /**
     * These names locate the symbol table and its string table when the file is opened.
     */
    static final String SYMTAB_SECTION_NAME = ".symtab";
    static final String STRTAB_SECTION_NAME = ".strtab";
    
}
