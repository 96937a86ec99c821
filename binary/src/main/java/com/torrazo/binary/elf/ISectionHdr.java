package com.torrazo.binary.elf;

import com.torrazo.binary.types.IAddress;

/**
 * Interface class for section header structure.
 */
public interface ISectionHdr
{
    /**
     * Only the basic ELF section types are listed, in encoding order, so the ordinal equals the
     * encoded value from SHT_NULL to SHT_DYNSYM.
     */
    public enum SectionType
    {
        SHT_NULL, SHT_PROGBITS, SHT_SYMTAB, SHT_STRTAB, SHT_RELA, SHT_HASH, SHT_DYNAMIC, SHT_NOTE, SHT_NOBITS,
        SHT_REL, SHT_SHLIB, SHT_DYNSYM;

        /**
         * Decode an integer into one of the section types.
         * 
         * @param id
         *            Encoded section type
         * @return Decoded section type
         */
        public static SectionType decode(int id)
        {
            // Any value outside 0 to 11, including OS- and processor-specific types, decodes as
            // SHT_NULL, as IProgramHdr.SegmentType does.
            if (id < 0 || id >= values().length)
            {
                return SHT_NULL;
            }
            return values()[id];
        }

        /**
         * @return Encoded section type
         */
        public int getValue()
        {
            return ordinal();
        }
    }

    int getEntrySize();

    void setEntrySize(int size);

    int getSectionAlignment();

    void setSectionAlignment(int alignment);

    long getSectionFileOffset();

    int getSectionFlags();

    void setSectionFlags(int flags);

    int getSectionInfo();

    void setSectionInfo(int info);

    int getSectionLink();

    void setSectionLink(int link);

    int getSectionNameOffset();

    int getSectionSize();

    SectionType getSectionType();

    void setSectionType(SectionType type);

    IAddress getSectionVirtualAddress();

    void setSectionVirtualAddress(IAddress addr);
}
