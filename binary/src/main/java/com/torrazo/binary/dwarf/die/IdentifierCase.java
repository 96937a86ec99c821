/*
 * Maps the numeric identifier-case codes 0 to 3 onto the enum constants in declaration order.
 */
package com.torrazo.binary.dwarf.die;

/**
 * Specifies the required treatment of an identifier.
 *
 */
public enum IdentifierCase {
	DW_ID_case_sensitive,
	DW_ID_up_case,
	DW_ID_down_case,
	DW_ID_case_insensitive;
	
	/**
	 * Any code outside 0 to 3 returns null, so callers must check the result before using it.
	 */
	public static IdentifierCase getIdentifierCase(int id) {
		switch (id) {
		case 0: return DW_ID_case_sensitive;
		case 1: return DW_ID_up_case;
		case 2: return DW_ID_down_case;
		case 3: return DW_ID_case_insensitive;
		default: return null;
		}
	}
}
