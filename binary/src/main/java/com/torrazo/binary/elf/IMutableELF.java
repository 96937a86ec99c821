package com.torrazo.binary.elf;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Interface class for a mutable ELF file.
 */
public interface IMutableELF extends IELF
{
    /**
     * Writes any modifications to this ELF implementation to a new file.
     * 
     * @param f
     *            File to write to
     * @throws IOException
     *             Error during write operation
     */
    void writeTo(File f) throws IOException;
    
    /**
     * Adds new sections to this ELF structure.
     * 
     * @param names
     *            Names of the sections.
     * @param payloads
     *            Buffers containing the contents of the new sections.
     * @return List of newly added sections.
     * @throws IOException
     *             Error during resize operation.
     * @throws IllegalArgumentException
     *             Names and data dimension mismatch
     */
    List<ISection> addSections(List<String> names, List<ByteBuffer> payloads) throws IOException;
    
    /**
     * Add a new section to the ELF structure.
     * 
     * @param name
     *            Name of the new section.
     * @param payload
     *            Contents of the new section.
     * @return Newly added section object
     * @throws IOException
     *             Error during resize operation
     */
    ISection addSection(String name, ByteBuffer payload) throws IOException;
    
    /**
     * Updates the size information of an existing section. The corresponding payload is not changed.
     * 
     * @param section
     *            Section to resize. Must belong to the same ELF object.
     * @param size
     *            Updated size of the section.
     * @throws IOException
     *             Error during resize operation.
     */
    void resizeSection(ISection section, int size) throws IOException;
}
