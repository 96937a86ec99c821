/*
 * Exposes a thrown type entry, which names a type that a subprogram may throw. It also exposes the
 * declaration position, sibling, and the allocation, association and data location attributes.
 * Each accessor reads one attribute with getValue and converts it through the shared
 * TypeConverter.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IThrownType;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

/**
 * Declares no fields; everything it reads was passed to DebugInformationEntry at construction.
 */
public class ThrownType extends DebugInformationEntry implements IThrownType
{	
	public ThrownType(Map<Attribute,IAttributeValue> attributes, int offset, TypeConverter converter)
	{
		super(attributes, offset, converter);
	}
	
	@Override
	public Tag getTag()
	{
		return Tag.DW_TAG_thrown_type;
	}

	@Override
	public void accept(IDieVisitor v)
	{
		// Dispatches to visitThrownType with this entry and the visitor itself.
		v.visitThrownType(this, v);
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
	 * Allocated, associated and data location are untyped and come back from objectValue for the
	 * caller to interpret.
	 */
	@Override
	public Object getAllocated()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_allocated));
	}

	@Override
	public Object getAssociated()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_associated));
	}

	@Override
	public Object getDataLocation()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_data_location));
	}

	@Override
	public IDebugInformationEntry getSibling()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	/**
	 * The thrown type is resolved to its entry, not returned as a raw reference.
	 */
	@Override
	public IDebugInformationEntry getType()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

}
