/*
 * Exposes a DWARF shared-type entry whose declaration coordinates, count, name, sibling and
 * element type come from its attribute map. Each getter converts its attribute through the base
 * class's TypeConverter at call time, and the tag is a constant.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ISharedType;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class SharedType extends DebugInformationEntry implements ISharedType {

	public SharedType(final Map<Attribute, IAttributeValue> attributes, final int offset,
			final TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_shared_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		v.visitSharedType(this,  v);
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

	/**
	 * Count is converted with intValue, the same path used for the declaration line and column.
	 */
	@Override
	public int getCount() {
		return converter.intValue(getValue(Attribute.DW_AT_count));
	}

	@Override
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	/**
	 * Resolves the shared type's DW_AT_type reference to the entry it names.
	 */
	@Override
	public IDebugInformationEntry getType() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

}
