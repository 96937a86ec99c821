/*
 * Provides typed access to a DWARF namespace entry, reading each DW_AT attribute through the
 * inherited getValue and converting it with the converter given at construction. The extension
 * attribute comes back untyped as Object. The start scope and the declaration line and column come
 * back as primitive ints.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.INamespace;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class Namespace extends DebugInformationEntry implements INamespace {

	public Namespace(
			final Map<Attribute, IAttributeValue> attributes,
			final int offset, 
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_namespace;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Double dispatch to the namespace visitor method, passing the visitor again as the second
		// argument.
		v.visitNamespace(this, v);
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
	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public Object getExtension() {
		// Left as Object and not resolved to an entry, so callers must check what the converter
		// produced.
		return converter.objectValue(getValue(Attribute.DW_AT_extension));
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
	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}
}
