/*
 * Wraps a DWARF reference-type entry, reading each attribute from the map given at construction
 * and converting it through the shared TypeConverter when asked. Its tag is constant, and accept
 * routes the entry to the visitor's reference-type callback.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IReferenceType;
import com.torrazo.binary.dwarf.die.Tag;

import java.util.Map;

public class ReferenceType extends DebugInformationEntry implements IReferenceType {

	public ReferenceType(final Map<Attribute, IAttributeValue> attributes, final int offset,
			final TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_reference_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		v.visitReferenceType(this, v);
	}

	@Override
	public int getAddressClass() {
		return converter.offsetValue(getValue(Attribute.DW_AT_address_class));
	}

	@Override
	public Object getAllocated() {
		return converter.objectValue(getValue(Attribute.DW_AT_allocated));
	}

	@Override
	public Object getAssociated() {
		return converter.objectValue(getValue(Attribute.DW_AT_associated));
	}

	/**
	 * Like getAllocated and getAssociated, this returns the Object from objectValue and leaves the
	 * attribute's form to the caller.
	 */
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

	/**
	 * Follows DW_AT_type to the entry of the referenced type; the converter turns the stored
	 * reference into an entry object.
	 */
	@Override
	public IDebugInformationEntry getType() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
	}

}
