package com.torrazo.binary.elf;

import com.torrazo.binary.types.IAddress;

/**
 * Interface class for program header structure.
 */
public interface IProgramHdr
{
    /**
     * Only the basic ELF segment types are listed, in encoding order, so the ordinal equals the
     * encoded value from PT_NULL to PT_PHDR.
     */
    public enum SegmentType
    {
        PT_NULL, PT_LOAD, PT_DYNAMIC, PT_INTERP, PT_NOTE, PT_SHLIB, PT_PHDR;

        /**
         * Decode an integer into one of the segment types.
         * 
         * @param id
         *            Encoded segment type
         * @return Decoded segment type
         */
        public static SegmentType decode(int id)
        {
            switch (id)
            {
                case 0:
                    return PT_NULL;
                case 1:
                    return PT_LOAD;
                case 2:
                    return PT_DYNAMIC;
                case 3:
                    return PT_INTERP;
                case 4:
                    return PT_NOTE;
                case 5:
                    return PT_SHLIB;
                case 6:
                    return PT_PHDR;
            }
            // Any value outside 0 to 6, including OS- and processor-specific types, decodes as
            // PT_NULL and cannot be told apart from an unused entry.
            return PT_NULL;
        }
    }

    /**
     * Returns the segment type.
     * 
     * @return Segment type
     */
    SegmentType getType();

    /**
     * Returns the offset of the segment in the file image.
     * 
     * @return File offset of the segment.
     */
    int getOffset();

    /**
     * Returns the virtual address of the first byte of the segment in memory.
     * 
     * @return Address of the first byte of the segment.
     */
    IAddress getVirtualAddress();

    /**
     * Returns the physical address of the first byte of the segment in memory.
     * 
     * @return Address of the first byte of the segment.
     */
    IAddress getPhysicalAddress();

    /**
     * Returns the size of the segment in memory. May be 0.
     * 
     * @return Segment size in memory, in bytes.
     */
    int getMemorySize();
}
