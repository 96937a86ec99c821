/*
 * Presents a DWARF lexical-block entry through getters that each fetch one DW_AT attribute with
 * the inherited getValue and convert it with the converter given at construction. The block's
 * extent can be read as low and high pc addresses or through the ranges attribute. The class does
 * no cross-checks between these attributes.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ILexicalBlock;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.types.IAddress;

import java.util.Map;

public class LexicalBlock extends DebugInformationEntry implements ILexicalBlock {

	public LexicalBlock(
			final Map<Attribute, IAttributeValue> attributes,
			final int offset, 
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_lexical_block;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Routes to the visitor's lexical-block method and passes this entry and the same visitor
		// again.
		v.visitLexicalBlock(this, v);
	}

	@Override
	public IDebugInformationEntry getAbstractOrigin() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public IAddress getHighPc() {
		return converter.addressValue(getValue(Attribute.DW_AT_high_pc));
	}

	@Override
	public IAddress getLowPc() {
		return converter.addressValue(getValue(Attribute.DW_AT_low_pc));
	}

	@Override
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public Object getRanges() {
		// The ranges value is left as Object, so callers must check its runtime type themselves.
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
