/*
 * Wraps a DWARF interface-type entry and answers each query by fetching one DW_AT attribute
 * through the inherited getValue, then converting it with the converter given at construction.
 * Declaration position comes back as ints and a File, accessibility as an enum value, name and
 * description as strings, and the sibling as another entry.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IInterfaceType;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class InterfaceType extends DebugInformationEntry implements IInterfaceType {

	public InterfaceType(
			final Map<Attribute, IAttributeValue> attributes,
			final int offset, 
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		// The tag is fixed for the class, so it never depends on what the attribute map holds.
		return Tag.DW_TAG_interface_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Sends this entry to the visitor's interface-type method and passes the visitor itself as
		// the second argument.
		v.visitInterfaceType(this, v);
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
	public Accessibility getAccessibility() {
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	@Override
	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	@Override
	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}
}
