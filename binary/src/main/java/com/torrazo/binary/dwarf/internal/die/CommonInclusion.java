/*
 * Wraps a common-inclusion debugging entry and converts its attributes to typed values when asked.
 * Each getter fetches the raw value through the inherited getValue and hands it to a shared
 * converter method. Nothing is cached, so repeated calls convert again.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.ICommonInclusion;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class CommonInclusion extends DebugInformationEntry implements ICommonInclusion {

	public CommonInclusion(Map<Attribute, IAttributeValue> attributes,
			int offset, TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_common_inclusion;
	}
	
	@Override
	public void accept(IDieVisitor v) {
		// Routes to the common-inclusion hook and also passes the visitor as the second argument.
		v.visitCommonInclusion(this, v);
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
	public Object getCommonReference() {
		// The common reference is not resolved to an entry here: objectValue returns it as a plain
		// Object, while the sibling goes through dieReferenceValue.
		return converter.objectValue(getValue(Attribute.DW_AT_common_reference));
	}

	@Override
	public boolean getDeclaration() {
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	@Override
	public Visibility getVisibility() {
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}

}
