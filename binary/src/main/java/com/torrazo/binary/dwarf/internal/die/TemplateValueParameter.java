/*
 * Gives typed access to a template value parameter entry: declaration position, name, description,
 * sibling, the constant it takes and that constant's type. Each value comes from getValue and is
 * converted by the shared TypeConverter.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ITemplateValueParameter;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

/**
 * Holds no state; the attribute map, offset and converter go straight to the base class.
 */
public class TemplateValueParameter extends DebugInformationEntry implements ITemplateValueParameter
{
	public TemplateValueParameter(Map<Attribute,IAttributeValue> attributes, int offset, TypeConverter converter)
	{
		super(attributes, offset, converter);
	}
	
	@Override
	public Tag getTag()
	{
		return Tag.DW_TAG_template_value_parameter;
	}

	@Override
	public void accept(IDieVisitor v)
	{
		// Routes visitors to visitTemplateValueParameter, passing the visitor along with this
		// entry.
		v.visitTemplateValueParameter(this, v);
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

	/**
	 * The constant comes back as a plain Object from objectValue, so its Java type depends on how
	 * the converter reads the attribute.
	 */
	@Override
	public Object getConstValue()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_const_value));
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
	 * Resolves the type reference to the entry describing the constant's type.
	 */
	@Override
	public IDebugInformationEntry getType()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

}
