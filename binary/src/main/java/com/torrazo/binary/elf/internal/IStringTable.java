package com.torrazo.binary.elf.internal;

import java.io.IOException;

/**
 * String table interface
 */
public interface IStringTable
{
    /**
     * Returns the name of the entity at the given offset
     * @param offset Offset into the string table
     * @return Result name
     * @throws IOException IO error
     */
    CharSequence getName(long offset) throws IOException;
}
