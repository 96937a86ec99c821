/*
 * Parses abbreviation tables out of a .debug_abbrev buffer on demand and caches each table by its
 * starting offset. getDebugAbbreviation moves the shared buffer to that offset and reads entries
 * until it meets a zero code. For each entry it builds the tag, the children flag and an ordered
 * list of attribute/form pairs, which AbbrDef turns into enums. The returned map is keyed by
 * abbreviation code, and parsing changes the buffer position.
 */
package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.Form;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Abbreviations 
{
	private final ByteBuffer debug_abbrev;
	Map<Integer,Map<Integer,AbbreviationEntry>> abbreviationMaps = new HashMap<Integer,Map<Integer,AbbreviationEntry>>();
	
	Abbreviations(ByteBuffer debug_abbrev)
	{
		this.debug_abbrev = debug_abbrev;
	}
	
	Map<Integer,AbbreviationEntry> getDebugAbbreviation(int offset)
	{
		Integer key = new Integer(offset);
		Map<Integer,AbbreviationEntry> abbrevs = abbreviationMaps.get(key);
		if (abbrevs == null) {
			abbrevs = new HashMap<Integer,AbbreviationEntry>();
			abbreviationMaps.put(key, abbrevs);
			debug_abbrev.position(offset);
			while(debug_abbrev.remaining() > 0) {				
				int code = (int)ParseUtil.read_unsigned_leb128(debug_abbrev);
				// A zero code marks the end of this table, so parsing stops before the next
				// table's bytes.
				if (code == 0)
					break;
				int tag = (int)ParseUtil.read_unsigned_leb128(debug_abbrev);
				byte hasChildren = debug_abbrev.get();
				AbbreviationEntry entry = new AbbreviationEntry(code,tag,hasChildren);
				int name = 0, form = 0;
				do {
					name = (int)ParseUtil.read_unsigned_leb128(debug_abbrev);
					form = (int)ParseUtil.read_unsigned_leb128(debug_abbrev);
					// The closing zero pair is consumed but not stored.
					if (name != 0)
						entry.attributes.add(new AbbrDef(name, form));
				} while (name != 0 && form != 0);
				abbrevs.put(new Integer(code), entry);
			}
		}
		return abbrevs;
	}
	
	static class AbbreviationEntry
	{
		int code;
		int tag;
		private final boolean children;
		List<AbbrDef> attributes;
		
		AbbreviationEntry(int code, int tag, byte hasChildren)
		{
			this.code = code;
			this.tag = tag;
			// Any nonzero byte means the entry has children.
			children = (hasChildren != 0);
			attributes = new ArrayList<AbbrDef>();
		}
		
		boolean hasChildren()
		{
			return children;
		}
	}
	
	static class AbbrDef {
		final Attribute attribute;
		final Form form;
		/**
		 * An unknown attribute or form code throws IllegalArgumentException, which aborts the
		 * parse of the whole table.
		 */
		AbbrDef(int attributeCode, int formCode) {
			this.attribute = Attribute.getAttribute(attributeCode);
			if (this.attribute == null)
				throw new IllegalArgumentException("Unknown attribute code: "+attributeCode);
			this.form = Form.getForm(formCode);
			if (this.form == null)
				throw new IllegalArgumentException("Unknown form code: "+formCode);
		}
		@Override
		public String toString() {
			return attribute.toString()+":"+form.toString();
		}
	}
}
