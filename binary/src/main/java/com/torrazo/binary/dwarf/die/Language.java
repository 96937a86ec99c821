/*
 * Maps DW_AT_language codes to constants by a linear scan over values(), comparing each stored id.
 * The codes are not contiguous, so ordinals cannot be used for lookup.
 */
package com.torrazo.binary.dwarf.die;

/**
 * Value of the <code>DW_AT_language</code> attribute.
 *
 */
public enum Language {
	DW_LANG_C89(0x0001),
	DW_LANG_C(0x0002),
	DW_LANG_Ada83(0x0003),
	DW_LANG_C_plus_plus(0x0004),
	DW_LANG_Cobol74(0x0005),
	DW_LANG_Cobol85(0x0006),
	DW_LANG_Fortran77(0x0007),
	DW_LANG_Fortran90(0x0008),
	DW_LANG_Pascal83(0x0009),
	DW_LANG_Modula2(0x000a),
	DW_LANG_Java(0x000b),
	DW_LANG_C99(0x000c),
	DW_LANG_Ada95(0x000d),
	DW_LANG_Fortran95(0x000e),
	DW_LANG_PLI(0x000f),
	DW_LANG_ObjC(0x0010),
	DW_LANG_ObjC_plus_plus(0x0011),
	DW_LANG_UPC(0x0012),
	DW_LANG_D(0x0013),
	/**
	 * Because DW_LANG_lo_user is a constant, the code 0x8000 itself resolves to it rather than to
	 * null.
	 */
	DW_LANG_lo_user(0x8000),
	DW_LANG_Mips_Assembler(0x8001),
	DW_LANG_Upc(0x8765)
	
	;
	
	private int id;
	
	private Language(int id) {this.id = id;}
	
	/**
	 * Codes not listed, such as 0x0014, return null; the cost grows linearly with the number of
	 * constants.
	 */
	public static Language getLanguage(int id) {
		for (Language a : values()) 
			if (a.id == id)
				return a;
		return null;
	}
}
