/*
 * Exposes a try block entry: its code range as low and high PC or as ranges, its segment, its
 * abstract origin and its sibling. Each value is fetched with getValue and converted by the shared
 * TypeConverter.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ITryBlock;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.types.IAddress;

import java.util.Map;

/**
 * No state of its own; the attribute map, offset and converter are handed to the base class.
 */
public class TryBlock extends DebugInformationEntry implements ITryBlock
{	
	public TryBlock(Map<Attribute,IAttributeValue> attributes, int offset, TypeConverter converter)
	{
		super(attributes, offset, converter);
	}
	
	@Override
	public Tag getTag()
	{
		return Tag.DW_TAG_try_block;
	}

	@Override
	public void accept(IDieVisitor v)
	{
		// Visitors reach this entry through visitTryBlock, which also receives the visitor to
		// continue a walk.
		v.visitTryBlock(this, v);
	}

	@Override
	public IDebugInformationEntry getAbstractOrigin()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	/**
	 * High and low PC are converted separately. Ranges, read as an Object, is the other DWARF way
	 * a block's addresses can be given, and no choice between the two is made here.
	 */
	@Override
	public IAddress getHighPc()
	{
		return converter.addressValue(getValue(Attribute.DW_AT_high_pc));
	}

	@Override
	public IAddress getLowPc()
	{
		return converter.addressValue(getValue(Attribute.DW_AT_low_pc));
	}

	@Override
	public Object getRanges()
	{
		return converter.objectValue(getValue(Attribute.DW_AT_ranges));
	}

	@Override
	public IAddress getSegment()
	{
		return converter.addressValue(getValue(Attribute.DW_AT_segment));
	}

	/**
	 * The sibling is resolved to an entry, as the abstract origin is.
	 */
	@Override
	public IDebugInformationEntry getSibling()
	{
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}
}
