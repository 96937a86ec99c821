/*
 * Maps the DW_ACCESS codes 1, 2 and 3 to public, protected and private; getAccessibility returns
 * null for any other code, including 0.
 */
package com.torrazo.binary.dwarf.die;

public enum Accessibility {
    DW_ACCESS_public,
    DW_ACCESS_protected,
    DW_ACCESS_private,
    ;

    public static Accessibility getAccessibility(final int code) {
        switch (code) {
            case 0x01:
                return DW_ACCESS_public;
            case 0x02:
                return DW_ACCESS_protected;
            case 0x03:
                return DW_ACCESS_private;
            default:
                return null;
        }
    }
}
