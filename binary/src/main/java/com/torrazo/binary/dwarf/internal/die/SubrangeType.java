/*
 * Wraps the attributes of a subrange entry, which under DWARF carries the index range of an array
 * dimension with its bounds, count and strides. Each accessor fetches one attribute with getValue
 * and converts it through the shared TypeConverter. Nothing is computed or cached here.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ISubrangeType;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

/**
 * Has no fields; the attribute map, offset and converter are passed straight to
 * DebugInformationEntry.
 */
public class SubrangeType extends DebugInformationEntry implements ISubrangeType
{	
	public SubrangeType(Map<Attribute,IAttributeValue> attributes, int offset, TypeConverter converter)
	{
		super(attributes, offset, converter);
	}
	
	@Override
	public Tag getTag()
	{
		return Tag.DW_TAG_subrange_type;
	}

	@Override
	public void accept(IDieVisitor v)
	{
		// Hands itself and the visitor to visitSubrangeType, so visitors reach this entry only
		// through their subrange method.
		v.visitSubrangeType(this,v);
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
	public IDebugInformationEntry getAbstractOrigin()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public Accessibility getAccessibility()
	{
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	/**
	 * Allocated, associated, data location and threads-scaled come back untyped from objectValue,
	 * so interpreting them is left to the caller.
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

	/**
	 * Bit stride, byte size and byte stride are separate attributes, each converted with intValue;
	 * no conversion between bits and bytes happens here.
	 */
	@Override
	public int getBitStride()
	{
		return converter.intValue(getValue(Attribute.DW_AT_bit_stride));
	}

	@Override
	public int getByteSize()
	{
		return converter.intValue(getValue(Attribute.DW_AT_byte_size));
	}

	@Override
	public int getByteStride()
	{
		return converter.intValue(getValue(Attribute.DW_AT_byte_stride));
	}

	/**
	 * Count, lower bound and upper bound are each read on their own. Nothing here derives the
	 * count from the bounds or checks that the three agree.
	 */
	@Override
	public int getCount()
	{
		return converter.intValue(getValue(Attribute.DW_AT_count));
	}

	@Override
	public Object getDataLocation()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_data_location));
	}

	@Override
	public boolean getDeclaration()
	{
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	@Override
	public String getDescription()
	{
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public int getLowerBound()
	{
		return converter.intValue(getValue(Attribute.DW_AT_lower_bound));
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

	@Override
	public Object getThreadsScaled()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_threads_scaled));
	}

	@Override
	public IDebugInformationEntry getType()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

	@Override
	public int getUpperBound()
	{
		return converter.intValue(getValue(Attribute.DW_AT_upper_bound));
	}

	/**
	 * Visibility uses the converter's enum conversion, as accessibility does.
	 */
	@Override
	public Visibility getVisibility()
	{
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}
}
