/*
 * Represents one debugging entry whose tag is always the access-declaration tag, and exposes its
 * attributes through typed getters. Each getter looks up one attribute with the inherited getValue
 * and passes the raw value to the shared converter. The converter method that is called decides
 * the Java type of the result. Nothing is cached, so every call converts again. The attribute map,
 * offset and converter go unchanged to the superclass.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAccessDeclaration;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class AccessDeclaration extends DebugInformationEntry implements
		IAccessDeclaration {

	public AccessDeclaration(Map<Attribute, IAttributeValue> attributes,
			int offset, TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_access_declaration;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Double dispatch: the visitor receives this entry through its access-declaration hook and
		// is also passed itself as the second argument.
		v.visitAccessDeclaration(this, v);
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
	public Accessibility getAccessibility() {
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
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

}
