/*
 * Presents a DWARF restrict-qualified type entry. The constructor passes the attribute map, offset
 * and converter to the base class, and each getter then reads one attribute and converts it per
 * call; getTag answers a fixed tag rather than consulting the map.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IRestrictType;
import com.torrazo.binary.dwarf.die.Tag;

import java.util.Map;

public class RestrictType extends DebugInformationEntry implements IRestrictType {

	public RestrictType(final Map<Attribute, IAttributeValue> attributes, final int offset,
			final TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_restrict_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		v.visitRestrictType(this,  v);
	}

	@Override
	public Object getAllocated() {
		return converter.objectValue(getValue(Attribute.DW_AT_allocated));
	}

	@Override
	public Object getAssociated() {
		return converter.objectValue(getValue(Attribute.DW_AT_associated));
	}

	@Override
	public Object getDataLocation() {
		return converter.objectValue(getValue(Attribute.DW_AT_data_location));
	}

	@Override
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	/**
	 * Sibling is resolved as an entry reference in the same way as getType, giving the next entry
	 * at the same level in the DWARF tree.
	 */
	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	/**
	 * The qualified type is another entry, reached by resolving DW_AT_type through
	 * dieReferenceValue.
	 */
	@Override
	public IDebugInformationEntry getType() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

}
