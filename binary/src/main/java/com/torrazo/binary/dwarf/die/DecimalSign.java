/*
 * Maps DW_DS codes 1 to 5 to constants by a linear scan over values(); getDecimalSign(3) gives
 * DW_DS_trailing_overpunch, while 0 or 6 gives null.
 */
package com.torrazo.binary.dwarf.die;

public enum DecimalSign {
    DW_DS_unsigned          (0x01),
    DW_DS_leading_overpunch (0x02),
    DW_DS_trailing_overpunch(0x03),
    DW_DS_leading_separate  (0x04),
    DW_DS_trailing_separate (0x05),
    ;

    private final int id;

    private DecimalSign(final int id) {
        this.id = id;
    }

    public static DecimalSign getDecimalSign(final int id) {
        for (DecimalSign a : values()) {
            if (a.id == id) {
                return a;
            }
        }

        return null;
    }
}
