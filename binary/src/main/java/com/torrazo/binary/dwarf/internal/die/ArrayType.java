/*
 * Wraps one array-type debugging entry and turns its stored attributes into typed values on
 * demand. Every getter follows the same path. getValue fetches the raw attribute from the map
 * given to the superclass. Then one converter method maps it to an int, string, file, enum,
 * boolean, entry reference or plain Object. Nothing is stored beyond what the superclass holds, so
 * repeated calls redo the conversion.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IArrayType;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.Ordering;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class ArrayType extends DebugInformationEntry implements IArrayType {

	public ArrayType(Map<Attribute, IAttributeValue> attributes, int offset,
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_array_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Calls the array-type hook of the visitor and passes the same visitor as the second
		// argument.
		v.visitArrayType(this, v);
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
		// Reference attributes go through dieReferenceValue, which by its return type yields
		// another entry object. getSibling, getSpecification and getType take the same route.
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public Accessibility getAccessibility() {
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	@Override
	public Object getAllocated() {
		// Allocated, associated and data location are left untyped: objectValue returns an Object,
		// so callers must inspect its runtime class.
		return converter.objectValue(getValue(Attribute.DW_AT_allocated));
	}

	@Override
	public Object getAssociated() {
		return converter.objectValue(getValue(Attribute.DW_AT_associated));
	}

	@Override
	public int getBitStride() {
		return converter.intValue(getValue(Attribute.DW_AT_bit_stride));
	}

	@Override
	public int getByteSize() {
		return converter.intValue(getValue(Attribute.DW_AT_byte_size));
	}

	@Override
	public Object getDataLocation() {
		return converter.objectValue(getValue(Attribute.DW_AT_data_location));
	}

	@Override
	public boolean getDeclaration() {
		// The declaration flag is read through booleanValue. What it yields when the attribute is
		// absent depends on the converter, not on this class.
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
	public Ordering getOrdering() {
		return converter.orderingValue(getValue(Attribute.DW_AT_ordering));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	@Override
	public IDebugInformationEntry getSpecification() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_specification));
	}

	@Override
	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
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
