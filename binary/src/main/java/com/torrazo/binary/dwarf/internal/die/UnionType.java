/*
 * Models a union type entry. It reports DW_TAG_union_type, routes visitors to their union
 * callback, and converts attributes on demand through the shared TypeConverter. Besides the common
 * declaration attributes it exposes the union's byte size and a specification reference, which
 * resolves to another entry in this unit or, for section-wide forms, in the unit that owns the
 * offset.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IUnionType;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class UnionType extends DebugInformationEntry implements IUnionType {

	public UnionType(Map<Attribute, IAttributeValue> attrs,int offset,TypeConverter converter) {
		super(attrs,offset,converter);
	}

	/**
	 * @see IDebugInformationEntry#getTag()
	 */
	public Tag getTag() {
		return Tag.DW_TAG_union_type;
	}
	
	public void accept(IDieVisitor visitor) {
		// Passes both this entry and the visitor to the union-specific callback.
		visitor.visitUnionType(this, visitor);
	}

	public int getDeclColumn() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	public File getDeclFile() {
		// Resolved through the owning unit's line-number file table. Null when the attribute or
		// the table is absent.
		return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
	}

	public int getDeclLine() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_line));
	}

	public IDebugInformationEntry getAbstractOrigin() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	public Accessibility getAccessibility() {
		// Looked up even when absent, as code 0.
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	public Object getAllocated() {
		return converter.objectValue(getValue(Attribute.DW_AT_allocated));
	}

	public Object getAssociated() {
		return converter.objectValue(getValue(Attribute.DW_AT_associated));
	}

	public int getByteSize() {
		// A union without DW_AT_byte_size reports 0, as does a non-numeric size.
		return converter.intValue(getValue(Attribute.DW_AT_byte_size));
	}

	public Object getDataLocation() {
		return converter.objectValue(getValue(Attribute.DW_AT_data_location));
	}

	public boolean getDeclaration() {
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	public IDebugInformationEntry getSpecification() {
		// Null when absent, or when the value uses a non-reference form.
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_specification));
	}

	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}

	public Visibility getVisibility() {
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}

}
