/*
 * Exposes a condition debugging entry's declaration position, name and sibling as typed values.
 * Each getter fetches the raw attribute through the inherited getValue and converts it with one
 * method of the shared converter. The class stores nothing itself.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.ICondition;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class Condition extends DebugInformationEntry implements ICondition {

	public Condition(Map<Attribute, IAttributeValue> attributes, int offset,
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_condition;
	}
	
	@Override
	public void accept(IDieVisitor v) {
		// Sends this entry to the visitor's condition hook, with the visitor itself passed as the
		// second argument.
		v.visitCondition(this, v);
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
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

}
