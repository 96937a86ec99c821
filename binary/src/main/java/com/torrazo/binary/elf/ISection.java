package com.torrazo.binary.elf;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Interface class for ELF section.
 */
public interface ISection extends ISectionHdr
{
    /**
     * Returns the name of the section.
     * 
     * @return Section name.
     */
    CharSequence getName();
    
    /**
     * Returns a buffer containing the payload of the section.
     * 
     * @return Buffer of section contents.
     * @throws IOException Error when reading the payload.
     */
    ByteBuffer getPayload() throws IOException;
}
