/*
 * Decodes array-ordering codes: 0 is row-major, 1 is column-major, and any other code gives null.
 */
package com.torrazo.binary.dwarf.die;

public enum Ordering {
	DW_ORD_row_major,
	DW_ORD_col_major;
	
	public static Ordering getOrdering(int code) {
		switch (code) {
		case 0: return DW_ORD_row_major;
		case 1: return DW_ORD_col_major;
		default: return null;
		}
	}

}
