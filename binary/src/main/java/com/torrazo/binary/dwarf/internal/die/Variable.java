/*
 * Models a variable entry. It reports DW_TAG_variable, routes visitors to their variable callback,
 * and reads attributes on demand through the shared TypeConverter. References such as type,
 * specification and abstract origin resolve to other entries. The location becomes a description
 * bound to this entry, and a constant value is handed back unconverted.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.Endianity;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.IVariable;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;
import com.torrazo.binary.types.IAddress;

import java.io.File;
import java.util.Map;

public class Variable extends DebugInformationEntry implements IVariable {

	public Variable(Map<Attribute, IAttributeValue> attrs,int offset,TypeConverter converter) {
		super(attrs,offset,converter);
	}

	/**
	 * @see IDebugInformationEntry#getTag()
	 */
	public Tag getTag() {
		return Tag.DW_TAG_variable;
	}
	
	public void accept(IDieVisitor visitor) {
		// Passes both this entry and the visitor to the variable-specific callback.
		visitor.visitVariable(this, visitor);
	}

	public int getDeclColumn() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	public File getDeclFile() {
		return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
	}

	public int getDeclLine() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_line));
	}

	public IDebugInformationEntry getAbstractOrigin() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	public Accessibility getAccessibility() {
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	public Object getConstValue() {
		// Raw parsed object; its Java type depends on the attribute's form.
		return converter.objectValue(getValue(Attribute.DW_AT_const_value));
	}

	public boolean getDeclaration() {
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	public Endianity getEndianity() {
		// Null when absent, unlike visibility and accessibility, which look up code 0.
		return converter.endianityValue(getValue(Attribute.DW_AT_endianity));
	}

	public boolean getExternal() {
		// Absent reads as false.
		return converter.booleanValue(getValue(Attribute.DW_AT_external));
	}

	public ILocation getLocation() {
		// Passes this entry so the location is bound to the variable it describes. Null unless the
		// value is a ByteBuffer block.
		return converter.locationValue(getValue(Attribute.DW_AT_location),this);
	}

	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	public IAddress getSegment() {
		// Wrapped as a 32-bit address; null only when absent.
		return converter.addressValue(getValue(Attribute.DW_AT_segment));
	}

	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	public IDebugInformationEntry getSpecification() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_specification));
	}

	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}

	public IDebugInformationEntry getType() {
		// Null when absent or not in a reference form.
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

	public Visibility getVisibility() {
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}


}
