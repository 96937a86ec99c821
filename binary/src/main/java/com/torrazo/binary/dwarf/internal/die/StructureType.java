/*
 * Gives a typed view of a DWARF structure-type entry over the attribute map and offset passed in.
 * Every getter fetches one attribute with the inherited getValue and converts it through the
 * TypeConverter according to the attribute's kind, and this class stores no results between calls.
 * accept routes to the visitor's structure callback, and getTag never consults the map.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IStructureType;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class StructureType extends DebugInformationEntry implements IStructureType {

	/**
	 * The three arguments go straight to the base class, which holds the state every getter reads.
	 */
	public StructureType(final Map<Attribute, IAttributeValue> attributes, final int offset,
			final TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_structure_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		v.visitStructureType(this, v);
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
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public Accessibility getAccessibility() {
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	@Override
	public Object getAllocated() {
		return converter.objectValue(getValue(Attribute.DW_AT_allocated));
	}

	@Override
	public Object getAssociated() {
		return converter.objectValue(getValue(Attribute.DW_AT_associated));
	}

	@Override
	public int getByteSize() {
		return converter.intValue(getValue(Attribute.DW_AT_byte_size));
	}

	@Override
	public Object getDataLocation() {
		return converter.objectValue(getValue(Attribute.DW_AT_data_location));
	}

	/**
	 * Declaration is a boolean flag converted by booleanValue; in DWARF it marks a structure that
	 * is declared here but not defined.
	 */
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

	/**
	 * Specification resolves to another entry, which in DWARF is the declaration this entry
	 * completes; it is converted the same way as sibling and abstract origin.
	 */
	@Override
	public IDebugInformationEntry getSpecification() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_specification));
	}

	@Override
	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}

	/**
	 * Visibility, like accessibility, is mapped to its own enum rather than returned as an int.
	 */
	@Override
	public Visibility getVisibility() {
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}
}
