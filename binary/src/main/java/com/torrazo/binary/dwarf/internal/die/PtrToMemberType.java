/*
 * Exposes a DWARF pointer-to-member type entry: the constructor stores the attribute map, offset
 * and converter in the base class, getTag returns a constant and accept dispatches to the visitor.
 * The getters each convert one attribute per call and fall into three groups: declaration-site
 * coordinates, references resolved into other entries, and values the converter returns as plain
 * Object.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IPtrToMemberType;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class PtrToMemberType extends DebugInformationEntry implements IPtrToMemberType {

	public PtrToMemberType(final Map<Attribute, IAttributeValue> attributes, final int offset,
			final TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_ptr_to_member_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		v.visitPtrToMemberType(this,  v);
	}

	@Override
	public int getDeclColumn() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	/**
	 * The declaration file is converted to a java.io.File, while the declaration line and column
	 * beside it are plain ints.
	 */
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
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public int getAddressClass() {
		return converter.offsetValue(getValue(Attribute.DW_AT_address_class));
	}

	@Override
	public Object getAllocated() {
		return converter.objectValue(getValue(Attribute.DW_AT_allocated));
	}

	@Override
	public Object getAssociated() {
		return converter.objectValue(getValue(Attribute.DW_AT_associated));
	}

	/**
	 * DW_AT_containing_type goes through intValue, so the result is an int rather than a resolved
	 * entry of the kind getType returns.
	 */
	@Override
	public int getContainingType() {
		return converter.intValue(getValue(Attribute.DW_AT_containing_type));
	}

	@Override
	public Object getDataLocation() {
		return converter.objectValue(getValue(Attribute.DW_AT_data_location));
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

	/**
	 * The use-location value is returned as an untyped Object; callers cast it to whatever form
	 * the converter produced.
	 */
	@Override
	public Object getUseLocation() {
		return converter.objectValue(getValue(Attribute.DW_AT_use_location));
	}

	@Override
	public Visibility getVisibility() {
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}
}
