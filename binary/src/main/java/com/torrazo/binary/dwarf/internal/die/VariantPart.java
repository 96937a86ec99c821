/*
 * Models a variant-part entry. It reports DW_TAG_variant_part, routes visitors to their
 * variant-part callback, and converts attributes on demand through the shared TypeConverter. Its
 * discriminant attribute comes back raw, while its type is resolved as a reference to another
 * entry.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IVariantPart;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class VariantPart extends DebugInformationEntry implements IVariantPart {

	public VariantPart(Map<Attribute, IAttributeValue> attrs,int offset,TypeConverter converter) {
		super(attrs,offset,converter);
	}

	/**
	 * @see IDebugInformationEntry#getTag()
	 */
	public Tag getTag() {
		return Tag.DW_TAG_variant_part;
	}
	
	public void accept(IDieVisitor visitor) {
		// Passes both this entry and the visitor to the variant-part callback.
		visitor.visitVariantPart(this, visitor);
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

	public boolean getDeclaration() {
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	public Object getDiscr() {
		// Returned as the raw parsed value and not resolved to an entry, unlike getType.
		return converter.objectValue(getValue(Attribute.DW_AT_discr));
	}

	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	public IDebugInformationEntry getType() {
		// Null when absent or not in a reference form.
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

	
}
