/*
 * Maps DW_END codes to constants by linear scan. Within the user range only the bounds 0x40 and
 * 0xff resolve, so 0x41 returns null.
 */
package com.torrazo.binary.dwarf.die;

public enum Endianity {
    DW_END_default  (0x00),
    DW_END_big      (0x01),
    DW_END_little   (0x02),
    DW_END_lo_user  (0x40),
    DW_END_hi_user  (0xff),
    ;

    private final int id;

    private Endianity(final int id) {
        this.id = id;
    }

    public static Endianity getEndianity(final int id) {
        for (Endianity a : values()) {
            if (a.id == id) {
                return a;
            }
        }

        return null;
    }
}
