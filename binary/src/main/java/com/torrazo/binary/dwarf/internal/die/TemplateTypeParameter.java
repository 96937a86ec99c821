/*
 * Gives typed access to a template type parameter entry: its declaration position, name,
 * description, sibling and the type bound to it. Each value is read with getValue and converted
 * through the shared TypeConverter.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ITemplateTypeParameter;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

/**
 * No fields of its own; construction just forwards to DebugInformationEntry.
 */
public class TemplateTypeParameter extends DebugInformationEntry implements ITemplateTypeParameter
{	
	public TemplateTypeParameter(Map<Attribute,IAttributeValue> attributes, int offset, TypeConverter converter)
	{
		super(attributes, offset, converter);
	}
	
	@Override
	public Tag getTag()
	{
		return Tag.DW_TAG_template_type_parameter;
	}

	@Override
	public void accept(IDieVisitor v)
	{
		// Visitors see this entry only through visitTemplateTypeParameter, which also receives the
		// visitor for further traversal.
		v.visitTemplateTypeParameter(this, v);
	}

	@Override
	public int getDeclColumn()
	{
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	@Override
	public File getDeclFile()
	{
		return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
	}

	@Override
	public int getDeclLine()
	{
		return converter.intValue(getValue(Attribute.DW_AT_decl_line));
	}

	@Override
	public String getDescription()
	{
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public String getName()
	{
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public IDebugInformationEntry getSibling()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	/**
	 * Returns the entry for the type bound to the parameter, resolved from the reference, not the
	 * raw reference.
	 */
	@Override
	public IDebugInformationEntry getType()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

}
