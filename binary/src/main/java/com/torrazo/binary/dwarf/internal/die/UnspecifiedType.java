/*
 * Models an entry for an unspecified type. It reports its tag, routes visitors to their matching
 * callback, and exposes only declaration coordinates, a name and a description, each converted
 * from the stored attributes on demand.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IUnspecifiedType;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class UnspecifiedType extends DebugInformationEntry implements IUnspecifiedType {

	public UnspecifiedType(Map<Attribute, IAttributeValue> attrs,int offset,TypeConverter converter) {
		super(attrs,offset,converter);
	}

	/**
	 * @see IDebugInformationEntry#getTag()
	 */
	public Tag getTag() {
		return Tag.DW_TAG_unspecified_type;
	}
	
	public void accept(IDieVisitor visitor) {
		visitor.visitUnspecifiedType(this, visitor);
	}
	
	public int getDeclColumn() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	public File getDeclFile() {
		// Resolved through the unit's line-number file table; null without one.
		return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
	}

	public int getDeclLine() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_line));
	}

	public String getDescription() {
		// Null when absent or not held as a String.
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}


	
}
