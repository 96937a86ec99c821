/*
 * Stores each inline code in its own id field and finds a constant by scanning all values.
 */
package com.torrazo.binary.dwarf.die;

/**
 * Value of the <code>DW_AT_inline</code> attribute.
 *
 */
public enum Inline {
	DW_INL_not_inlined (0),
	DW_INL_inlined (1),
	DW_INL_declared_not_inlined (2),
	DW_INL_declared_inlined (3);
	
	private final int id;
	
	private Inline(int id) {this.id = id;}

	/**
	 * Linear search over the four constants; a code with no match, such as 4, returns null.
	 */
	public static Inline getInline(int id) {
		for (Inline a : Inline.values()) 
			if (a.id == id)
				return a;
		return null;
	}
}
