/*
 * Gives typed access to the attributes of a class-type debugging entry: declaration position,
 * accessibility, size, references to related entries and visibility. Each getter looks up the raw
 * attribute with the inherited getValue and converts it with one method of the shared converter.
 * The class holds no state of its own, so results are recomputed on every call.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IClassType;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class ClassType extends DebugInformationEntry implements IClassType {

	public ClassType(Map<Attribute, IAttributeValue> attributes, int offset,
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_class_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Selects the class-type hook of the visitor and hands the visitor in again as the second
		// argument.
		v.visitClassType(this, v);
	}

	@Override
	public int getDeclColumn() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	@Override
	public File getDeclFile() {
		// fileValue converts the declaration file into a File, while column and line use intValue.
		return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
	}

	@Override
	public int getDeclLine() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_line));
	}

	@Override
	public IDebugInformationEntry getAbstractOrigin() {
		// Abstract origin, sibling and specification are reference attributes that
		// dieReferenceValue turns into other entry objects.
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public Accessibility getAccessibility() {
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	@Override
	public Object getAllocated() {
		// Allocated, associated and data location stay untyped Objects from objectValue.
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
	public IDebugInformationEntry getSpecification() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_specification));
	}

	@Override
	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}

	@Override
	public Visibility getVisibility() {
		// Visibility and accessibility each have a dedicated converter method that returns an
		// enum.
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}
	
}
