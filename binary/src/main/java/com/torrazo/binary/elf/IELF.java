package com.torrazo.binary.elf;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;

import java.io.File;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.List;

/**
 * Interface class for ELF structure.
 */
public interface IELF
{
    /**
     * Returns a list of memory regions which should be loaded into memory.
     * 
     * @return List of memory regions.
     * @see ISectionHdr.SectionType
     */
    List<IRegion> getLoadableRegions();
    
    /**
     * Returns entry address of the ELF executable.
     * 
     * @return Entry address.
     */
    IAddress getEntryAddress();
    
    /**
     * Returns all segments in the ELF file.
     * 
     * @return List of segments in the file.
     */
    List<ISegment> getSegments();
    
    /**
     * Returns all sections in the ELF file.
     * 
     * @return List of sections in the file.
     */
    List<ISection> getSections();
    
    /**
     * Returns the section with the given name.
     * 
     * @param name
     *            Name of the section.
     * @return Section with the given name. Returns null if no section found.
     */
    ISection getSection(CharSequence name);
    
    /**
     * Returns all the symbols in the symbol table. If there is no symbol table (.symtab), an
     * empty list will be returned.
     * 
     * @return List of symbols in the file.
     */
    List<ISymbol> getSymbolTable();
    
    /**
     * Closes the ELF file. Do not access this object after closing. Access after closing will yield undefined results.
     * 
     * @throws IOException
     *             Error during close.
     */
    void close() throws IOException;
    
    /**
     * Returns the file refered to by this ELF object.
     * 
     * @return File.
     */
    File getFile();
    
    /**
     * Returns the byte ordering of the ELF file.
     * 
     * @return ByteOrder.
     */
    ByteOrder getByteOrder();
}
