/*
 * Models a typedef entry. It reports the DW_TAG_typedef tag, dispatches visitors to their typedef
 * callback, and reads each attribute from the stored map through the shared TypeConverter on every
 * call, with no caching. The aliased type is reached by resolving the DW_AT_type reference to
 * another entry.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ITypedef;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class Typedef extends DebugInformationEntry implements ITypedef {

	public Typedef(Map<Attribute, IAttributeValue> attrs,int offset,TypeConverter converter) {
		super(attrs,offset,converter);
	}

	/**
	 * @see IDebugInformationEntry#getTag()
	 */
	public Tag getTag() {
		return Tag.DW_TAG_typedef;
	}
	
	public void accept(IDieVisitor visitor) {
		// Double dispatch: the visitor's typedef-specific method receives both this entry and the
		// visitor.
		visitor.visitTypedef(this, visitor);
	}
	
	public int getDeclColumn() {
		// Absent reads as 0, the same as an explicit column 0.
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	public File getDeclFile() {
		// The attribute is an index into the unit's line-number file table, not a path. The result
		// is null when the unit has no statement list.
		return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
	}

	public int getDeclLine() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_line));
	}

	public IDebugInformationEntry getAbstractOrigin() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	public Accessibility getAccessibility() {
		// An absent attribute is still looked up, as code 0.
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	public Object getAllocated() {
		// Returned as the raw parsed object, without conversion.
		return converter.objectValue(getValue(Attribute.DW_AT_allocated));
	}

	public Object getAssociated() {
		return converter.objectValue(getValue(Attribute.DW_AT_associated));
	}

	public Object getDataLocation() {
		return converter.objectValue(getValue(Attribute.DW_AT_data_location));
	}

	public boolean getDeclaration() {
		// Absent reads as false.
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

	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}

	public IDebugInformationEntry getType() {
		// Null when the attribute is absent or not in a reference form.
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

	public Visibility getVisibility() {
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}

	
}
