/*
 * Exposes a base-type debugging entry as typed attribute getters. Each getter fetches the raw
 * value with the inherited getValue and hands it to one converter method chosen by the attribute's
 * meaning. Sizes, scales and offsets mostly come back as int, while encoding, endianity and
 * decimal sign come back as enums. No result is cached.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.BaseTypeEncoding;
import com.torrazo.binary.dwarf.die.DecimalSign;
import com.torrazo.binary.dwarf.die.Endianity;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IBaseType;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.Tag;

import java.util.Map;

public class BaseType extends DebugInformationEntry implements IBaseType {

	public BaseType(Map<Attribute, IAttributeValue> attributes, int offset,
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_base_type;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Routes to the base-type hook and passes the visitor itself again as the second argument.
		v.visitBaseType(this, v);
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
	public Object getBinaryScale() {
		// Binary scale is returned untyped through objectValue, unlike decimal scale, which is
		// converted with intValue.
		return converter.objectValue(getValue(Attribute.DW_AT_binary_scale));
	}

	@Override
	public int getBitOffset() {
		return converter.intValue(getValue(Attribute.DW_AT_bit_offset));
	}

	@Override
	public int getBitSize() {
		return converter.intValue(getValue(Attribute.DW_AT_bit_size));
	}

	@Override
	public int getByteSize() {
		return converter.intValue(getValue(Attribute.DW_AT_byte_size));
	}

	@Override
	public Object getDataLocation() {
		return converter.objectValue(getValue(Attribute.DW_AT_data_location));
	}

	@Override
	public int getDecimalScale() {
		return converter.intValue(getValue(Attribute.DW_AT_decimal_scale));
	}

	@Override
	public DecimalSign getDecimalSign() {
		// Decimal sign, encoding and endianity each use their own converter method, which maps the
		// raw value to the matching enum.
		return converter.decimalSignValue(getValue(Attribute.DW_AT_decimal_sign));
	}

	@Override
	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public int getDigitCount() {
		return converter.intValue(getValue(Attribute.DW_AT_digit_count));
	}

	@Override
	public BaseTypeEncoding getEncoding() {
		return converter.baseTypeEncodingValue(getValue(Attribute.DW_AT_encoding));
	}

	@Override
	public Endianity getEndianity() {
		return converter.endianityValue(getValue(Attribute.DW_AT_endianity));
	}

	@Override
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public String getPictureString() {
		return converter.stringValue(getValue(Attribute.DW_AT_picture_string));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	@Override
	public int getSmall() {
		// The small attribute is converted with offsetValue rather than intValue, so it takes
		// whatever interpretation the converter gives to offsets.
		return converter.offsetValue(getValue(Attribute.DW_AT_small));
	}
	
}
