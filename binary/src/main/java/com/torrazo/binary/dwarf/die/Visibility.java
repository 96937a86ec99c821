/*
 * Decodes visibility codes, which start at 1, so each constant's ordinal is one less than its
 * code.
 */
package com.torrazo.binary.dwarf.die;

/**
 * Value of the <code>DW_AT_visibility</code> attribute.
 *
 */
public enum Visibility {
	DW_VIS_local,
	DW_VIS_exported,
	DW_VIS_qualified;
	
	/**
	 * Code 0, negative codes and anything above 3 return null.
	 */
	public static Visibility getVisibility(int id) {
		switch (id) {
			case 1:
				return  DW_VIS_local ;
			case 2:
				return  DW_VIS_exported ;
			case 3:
				return  DW_VIS_qualified ;
			default:
				return null;
			
		}
	}
}
