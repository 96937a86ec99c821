/*
 * Models a DWARF label entry as a typed view of its attribute map. Each getter reads one DW_AT
 * attribute via the inherited getValue and hands it to the converter for the return type. Besides
 * the declaration position, name and description, it exposes the label's low pc and segment as
 * addresses, and the abstract origin and sibling as references to other entries.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ILabel;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.types.IAddress;

import java.io.File;
import java.util.Map;

public class Label extends DebugInformationEntry implements ILabel {

	public Label(
			final Map<Attribute, IAttributeValue> attributes,
			final int offset, 
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_label;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Double dispatch to the label-specific visitor method, with the same visitor repeated as
		// the second argument.
		v.visitLabel(this, v);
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
	public IDebugInformationEntry getAbstractOrigin() {
		// The converter resolves the reference into another entry, so callers get an entry object
		// rather than the raw attribute value.
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public IAddress getLowPc() {
		return converter.addressValue(getValue(Attribute.DW_AT_low_pc));
	}

	@Override
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public IAddress getSegment() {
		return converter.addressValue(getValue(Attribute.DW_AT_segment));
	}

	@Override
	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}
}
