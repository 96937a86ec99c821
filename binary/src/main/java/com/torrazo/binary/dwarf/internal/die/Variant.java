/*
 * Models a variant entry. It reports DW_TAG_variant, routes visitors to their variant callback,
 * and converts attributes on demand through the shared TypeConverter. The discriminant list and
 * discriminant value are returned as raw parsed objects, so callers must interpret their forms
 * themselves.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IVariant;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class Variant extends DebugInformationEntry implements IVariant {

	public Variant(Map<Attribute, IAttributeValue> attrs,int offset,TypeConverter converter) {
		super(attrs,offset,converter);
	}

	/**
	 * @see IDebugInformationEntry#getTag()
	 */
	public Tag getTag() {
		return Tag.DW_TAG_variant;
	}
	
	public void accept(IDieVisitor visitor) {
		// Passes both this entry and the visitor to the variant-specific callback.
		visitor.visitVariant(this, visitor);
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

	public Accessibility getAccessibility() {
		// An absent attribute is looked up as code 0 rather than giving null.
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	public IDebugInformationEntry getAbstractOrigin() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	public boolean getDeclaration() {
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	public Object getDiscrList() {
		// Returned unconverted, exactly as parsed.
		return converter.objectValue(getValue(Attribute.DW_AT_discr_list));
	}

	public Object getDiscrValue() {
		// Also raw; no numeric conversion is applied.
		return converter.objectValue(getValue(Attribute.DW_AT_discr_value));
	}

	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	
}
