/*
 * Decodes virtuality codes with a switch; the constants are listed in code order.
 */
package com.torrazo.binary.dwarf.die;

/**
 * Value of the <code>DW_AT_virtuality</code> attribute.
 *
 */
public enum Virtuality {
	DW_VIRTUALITY_none,
	DW_VIRTUALITY_virtual,
	DW_VIRTUALITY_pure_virtual;
	
	/**
	 * Codes 0, 1 and 2 map to none, virtual and pure virtual; any other code, including a negative
	 * one, returns null.
	 */
	public static Virtuality getVirtuality(int id) {
		switch (id) {
			case 0:
				return DW_VIRTUALITY_none;
			case 1:
				return DW_VIRTUALITY_virtual;
			case 2:
				return DW_VIRTUALITY_pure_virtual;
			default:
				return null;
			
		}
	}

}
