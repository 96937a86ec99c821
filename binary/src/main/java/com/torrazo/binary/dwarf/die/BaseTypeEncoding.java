/*
 * Maps the numeric code of a DWARF base type's encoding attribute to one of these constants. Each
 * constant keeps its code in id, and getBaseTypeEncoding finds a constant by scanning for a
 * matching id.
 */
package com.torrazo.binary.dwarf.die;

/**
 * Value of the <code>DW_AT_encoding</code> attribute of a base type.
 */
public enum BaseTypeEncoding {
    DW_ATE_address          (0x01),
    DW_ATE_boolean          (0x02),
    DW_ATE_complex_float    (0x03),
    DW_ATE_float            (0x04),
    DW_ATE_signed           (0x05),
    DW_ATE_signed_char      (0x06),
    DW_ATE_unsigned         (0x07),
    DW_ATE_unsigned_char    (0x08),
    DW_ATE_imaginary_float  (0x09),
    DW_ATE_packed_decimal   (0x0a),
    DW_ATE_numeric_string   (0x0b),
    DW_ATE_edited           (0x0c),
    DW_ATE_signed_fixed     (0x0d),
    DW_ATE_unsigned_fixed   (0x0e),
    DW_ATE_decimal_float    (0x0f),
    /**
     * Only the exact codes 0x80 and 0xff match these two; a code between them, such as 0x90, finds
     * no constant and gets null.
     */
    DW_ATE_lo_user          (0x80),
    DW_ATE_hi_user          (0xff),
    ;

    private final int id;

    private BaseTypeEncoding(final int id) {
        this.id = id;
    }

    /**
     * Returns null for a code not listed.
     */
    public static BaseTypeEncoding getBaseTypeEncoding(final int id) {
        for (BaseTypeEncoding a : values()) {
            if (a.id == id) {
                return a;
            }
        }

        return null;
    }
}
