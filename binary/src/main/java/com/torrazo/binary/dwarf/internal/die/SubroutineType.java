/*
 * Exposes the attributes of a subroutine type entry, which under DWARF describes the type of a
 * function, for example one reached through a function pointer. Every accessor reads one attribute
 * with getValue and converts it through the shared TypeConverter, with no state kept between
 * calls.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ISubroutineType;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

/**
 * Adds no state; all data comes from the map and converter given to the base class.
 */
public class SubroutineType extends DebugInformationEntry implements ISubroutineType
{	
	public SubroutineType(Map<Attribute,IAttributeValue> attributes, int offset, TypeConverter converter)
	{
		super(attributes, offset, converter);
	}
	
	@Override
	public Tag getTag()
	{
		return Tag.DW_TAG_subroutine_type;
	}

	@Override
	public void accept(IDieVisitor v)
	{
		// Dispatches to visitSubroutineType and passes the visitor along, so it can keep walking
		// from here.
		v.visitSubroutineType(this, v);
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
	 * Address class is read through offsetValue, as in Subprogram, while the other int accessors
	 * use intValue.
	 */
	@Override
	public int getAddressClass()
	{
		return converter.offsetValue(getValue(Attribute.DW_AT_address_class));
	}

	/**
	 * Allocated, associated and data location are returned as raw objects from objectValue.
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
	public String getName()
	{
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public boolean getPrototyped()
	{
		return converter.booleanValue(getValue(Attribute.DW_AT_prototyped));
	}

	@Override
	public IDebugInformationEntry getSibling()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	@Override
	public int getStartScope()
	{
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}

	/**
	 * The type reference is resolved to an entry; for a subroutine type under DWARF it names the
	 * return type.
	 */
	@Override
	public IDebugInformationEntry getType()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

	/**
	 * Converted to the Visibility enum by the converter.
	 */
	@Override
	public Visibility getVisibility()
	{
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}
}
