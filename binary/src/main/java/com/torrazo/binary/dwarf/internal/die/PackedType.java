/*
 * Wraps a DWARF packed-type entry whose getters each fetch one DW_AT attribute with the inherited
 * getValue and convert it with the converter given at construction. Allocated, associated and data
 * location come back untyped as Object, while the type and sibling are resolved into other
 * entries.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IPackedType;
import com.torrazo.binary.dwarf.die.Tag;

import java.util.Map;

public class PackedType extends DebugInformationEntry implements IPackedType {

	public PackedType(
			final Map<Attribute, IAttributeValue> attributes,
			final int offset, 
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_packed_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Sends this entry to the visitor's packed-type method, with the same visitor as the
		// second argument.
		v.visitPackedType(this, v);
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

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	@Override
	public IDebugInformationEntry getType() {
		// Returns the entry for the type this one modifies, as a reference resolved by the
		// converter.
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}
}
