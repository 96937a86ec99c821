/*
 * Presents a common-block debugging entry through typed getters for declaration position, name,
 * location, segment, sibling and visibility. Each getter reads the raw attribute via getValue and
 * passes it to a converter method. getLocation differs because it also passes this entry, so the
 * converter has the owning entry while it builds the location. The class keeps no state beyond its
 * superclass.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.ICommonBlock;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;
import com.torrazo.binary.types.IAddress;

import java.io.File;
import java.util.Map;

public class CommonBlock extends DebugInformationEntry implements ICommonBlock {

	public CommonBlock(Map<Attribute, IAttributeValue> attributes, int offset,
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_common_block;
	}
	
	@Override
	public void accept(IDieVisitor v) {
		// Calls the common-block hook with this entry and with the same visitor as the second
		// argument.
		v.visitCommonBlock(this, v);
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
	public boolean getDeclaration() {
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	@Override
	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public ILocation getLocation() {
		return converter.locationValue(getValue(Attribute.DW_AT_location), this);
	}

	@Override
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public IAddress getSegment() {
		// The segment attribute is returned as an address through addressValue, the same
		// conversion other entry types use for their program-counter values.
		return converter.addressValue(getValue(Attribute.DW_AT_segment));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	@Override
	public Visibility getVisibility() {
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}
	
}
