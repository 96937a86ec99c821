/*
 * Maps DW_CC codes 1 to 3 to constants by scanning values(); getCallingConvention returns null for
 * any other code, for example 0x04.
 */
package com.torrazo.binary.dwarf.die;

public enum CallingConvention {
    DW_CC_normal  (0x01),
    DW_CC_program (0x02),
    DW_CC_nocall  (0x03),
    ;

    private final int id;

    private CallingConvention(final int id) {
        this.id = id;
    }

    public static CallingConvention getCallingConvention(final int id) {
        for (CallingConvention a : values()) {
            if (a.id == id) {
                return a;
            }
        }

        return null;
    }
}
