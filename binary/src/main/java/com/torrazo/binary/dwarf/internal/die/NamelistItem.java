/*
 * Wraps a DWARF namelist-item entry. Each getter reads one DW_AT attribute via the inherited
 * getValue and converts it with the converter given at construction, covering the declaration
 * position, the sibling reference and the namelist item attribute.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.INamelistItem;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class NamelistItem extends DebugInformationEntry implements INamelistItem {

	public NamelistItem(
			final Map<Attribute, IAttributeValue> attributes,
			final int offset, 
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_namelist_item;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Routes to the visitor's namelist-item overload, with the same visitor repeated as the
		// second argument.
		v.visitNamelistItem(this, v);
	}

	@Override
	public int getDeclColumn() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	@Override
	public File getDeclFile() {
		return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
	}

	@Override
	public int getDeclLine() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_line));
	}

	@Override
	public Object getNamelistItem() {
		// Returned untyped as Object rather than resolved to an entry, so callers must inspect its
		// runtime type.
		return converter.objectValue(getValue(Attribute.DW_AT_namelist_item));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}
}
