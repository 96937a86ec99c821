/*
 * Describes a DWARF member entry, such as a field of a structure, through typed getters. Each
 * getter reads one DW_AT attribute with the inherited getValue and converts it with the converter
 * given at construction. Bit offset, bit size and byte size come back as plain ints. The data
 * member location is an ILocation built with this entry passed along, the type and sibling are
 * references to other entries, and accessibility and visibility are enums.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.IMember;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class Member extends DebugInformationEntry implements IMember {

	public Member(
			final Map<Attribute, IAttributeValue> attributes,
			final int offset, 
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_member;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Double dispatch to the member-specific visitor method, with the visitor also passed as
		// the second argument.
		v.visitMember(this, v);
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
	public int getBitOffset() {
		// Bit offset, bit size and byte size are each read as a separate attribute. Nothing here
		// combines them or checks that they agree.
		return converter.intValue(getValue(Attribute.DW_AT_bit_offset));
	}

	@Override
	public int getBitSize() {
		return converter.intValue(getValue(Attribute.DW_AT_bit_size));
	}

	@Override
	public int getByteSize() {
		return converter.intValue(getValue(Attribute.DW_AT_byte_size));		
	}

	@Override
	public ILocation getDataMemberLocation() {
		// Passes the entry itself to the converter along with the attribute value, unlike the
		// plain getters.
		return converter.locationValue(getValue(Attribute.DW_AT_data_member_location), this);
	}

	@Override
	public boolean getDeclaration() {
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	@Override
	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public Object getMutable() {
		return converter.objectValue(getValue(Attribute.DW_AT_mutable));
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
	public IDebugInformationEntry getType() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));		
	}

	@Override
	public Visibility getVisibility() {
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}
}
