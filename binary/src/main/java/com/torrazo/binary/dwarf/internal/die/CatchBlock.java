/*
 * Models a catch-block debugging entry and turns its address-range, origin and sibling attributes
 * into typed values on request. Each getter reads the raw value with getValue and converts it
 * through the shared converter, without caching.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.ICatchBlock;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.types.IAddress;

import java.util.Map;

public class CatchBlock extends DebugInformationEntry implements ICatchBlock {

	public CatchBlock(Map<Attribute, IAttributeValue> attributes, int offset,
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_catch_block;
	}
	
	@Override
	public void accept(IDieVisitor v) {
		// Dispatches to the catch-block hook and passes the visitor as its own second argument.
		v.visitCatchBlock(this, v);
	}

	@Override
	public IDebugInformationEntry getAbstractOrigin() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public IAddress getHighPc() {
		// High pc, low pc and segment all go through addressValue and come back as addresses.
		// Ranges stays an untyped Object.
		return converter.addressValue(getValue(Attribute.DW_AT_high_pc));
	}

	@Override
	public IAddress getLowPc() {
		return converter.addressValue(getValue(Attribute.DW_AT_low_pc));
	}

	@Override
	public Object getRanges() {
		return converter.objectValue(getValue(Attribute.DW_AT_ranges));
	}

	@Override
	public IAddress getSegment() {
		return converter.addressValue(getValue(Attribute.DW_AT_segment));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}
	
}
