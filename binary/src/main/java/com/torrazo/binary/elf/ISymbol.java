package com.torrazo.binary.elf;

import java.io.IOException;

/**
 * Interface class for ELF symbols.
 */
public interface ISymbol
{
    /**
     * Types of ELF symbols.
     */
    public enum SymbolType
    {
        /**
         * The constants follow the ELF type codes but not their ordinals. Codes 8, 9, 11 and 14
         * have no constant and map to STT_UNKNOWN.
         */
        STT_NOTYPE, STT_OBJECT, STT_FUNC, STT_SECTION, STT_FILE, STT_COMMON, STT_TLS, STT_NUM, STT_LOOS, STT_HIOS, STT_LOPROC, STT_HIPROC, STT_UNKNOWN;
        
        /**
         * Decodes the type of the symbol from the raw ELF field.
         * 
         * @param st_info
         *            Raw field containing symbol information.
         * @return SymbolType value.
         */
        public static SymbolType decode(int st_info)
        {
            // The type is in the low four bits of st_info; for example, 0x12 gives 2, which is
            // STT_FUNC.
            int value = (st_info & 0x0f);
            switch (value)
            {
                case 0:
                    return STT_NOTYPE;
                case 1:
                    return STT_OBJECT;
                case 2:
                    return STT_FUNC;
                case 3:
                    return STT_SECTION;
                case 4:
                    return STT_FILE;
                case 5:
                    return STT_COMMON;
                case 6:
                    return STT_TLS;
                case 7:
                    return STT_NUM;
                // Only the range bounds are named: 10 to 12 is the OS range and 13 to 15 the
                // processor range. The inner values fall through to STT_UNKNOWN.
                case 10:
                    return STT_LOOS;
                case 12:
                    return STT_HIOS;
                case 13:
                    return STT_LOPROC;
                case 15:
                    return STT_HIPROC;
            }
            return STT_UNKNOWN;
        }
    }
    
    /**
     * Types of ELF symbol bindings.
     */
    public enum SymbolBinding
    {
        /**
         * As with SymbolType, ordinals differ from codes. Codes 4 to 9, 11 and 14 map to
         * STB_UNKNOWN.
         */
        STB_LOCAL, STB_GLOBAL, STB_WEAK, STB_NUM, STB_LOOS, STB_HIOS, STB_LOPROC, STB_HIPROC, STB_UNKNOWN;
        
        /**
         * Decodes the binding of the symbol from the raw ELF field.
         * 
         * @param st_info
         *            Raw field containing symbol information.
         * @return SymbolBinding value.
         */
        public static SymbolBinding decode(int st_info)
        {
            // The binding is in the high four bits of st_info; for example, 0x12 gives 1, which is
            // STB_GLOBAL. The mask also drops sign bits from a byte widened to int.
            int value = (st_info >> 4) & 0x0f;
            switch (value)
            {
                case 0:
                    return STB_LOCAL;
                case 1:
                    return STB_GLOBAL;
                case 2:
                    return STB_WEAK;
                case 3:
                    return STB_NUM;
                case 10:
                    return STB_LOOS;
                case 12:
                    return STB_HIOS;
                case 13:
                    return STB_LOPROC;
                case 15:
                    return STB_HIPROC;
            }
            return STB_UNKNOWN;
        }
    }
    
    /**
     * Returns the name of the symbol.
     * 
     * @return Name of the symbol.
     * @throws IOException Error when retrieving name string.
     */
    CharSequence getName() throws IOException;
    
    /**
     * Returns symbol value.
     * 
     * @return Symbol value. Interpretation depends on the symbol categories.
     */
    long getValue();
    
    /**
     * Returns the size of the symbol, 0 when size is unknown.
     * 
     * @return Size of the symbol.
     */
    int getSize();
    
    /**
     * Returns the section index the symbol is allocated to.
     * 
     * @return Index to section table.
     */
    int getSectionIndex();
    
    /**
     * Returns the type of the symbol.
     * 
     * @return Symbol type.
     */
    SymbolType getSymbolType();
    
    /**
     * Returns the binding type of the symbol.
     * 
     * @return Symbol binding.
     */
    SymbolBinding getSymbolBinding();
}
