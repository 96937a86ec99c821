package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.Form;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.ICompileUnit;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.internal.Abbreviations.AbbrDef;
import com.torrazo.binary.dwarf.internal.Abbreviations.AbbreviationEntry;
import com.torrazo.binary.dwarf.internal.die.AttributeValue;
import com.torrazo.binary.dwarf.internal.die.DIEFactory;
import com.torrazo.binary.dwarf.internal.die.DebugInformationEntry;
import com.torrazo.binary.dwarf.internal.die.TypeConverter;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * One unit of .debug_info: its header and its entries, built into a tree whose root is the
 * unit's compile unit entry.
 */
public class CompilationUnit
{
	private final int offset;
	private final int version;
	private final int address_size;
	private final ByteBuffer debug_str;
	private final DIEFactory factory;

	/**
	 * Reads the unit at the position of debug_info and leaves the position at the next unit.
	 */
	CompilationUnit(DWARF dwarf, ByteBuffer debug_info, Abbreviations abbreviations, ByteBuffer debug_str)
	{
		this.debug_str = debug_str;
		offset = debug_info.position();
		int end = offset + debug_info.getInt() + 4;
		version = debug_info.getShort() & 0xFFFF;
		Map<Integer,AbbreviationEntry> abbrevs = abbreviations.getDebugAbbreviation(debug_info.getInt());
		address_size = debug_info.get() & 0xFF;
		factory = new DIEFactory(new TypeConverter(this, dwarf));
		// One flag per open entry with children: whether it was pushed. An entry whose tag is not
		// made is not pushed, so its children go under the nearest made parent.
		Stack<Boolean> open = new Stack<Boolean>();
		while (debug_info.position() < end) {
			int dieOffset = debug_info.position();
			int code = (int)ParseUtil.read_unsigned_leb128(debug_info);
			if (code == 0) {
				if (!open.isEmpty() && open.pop())
					factory.pop();
				continue;
			}
			AbbreviationEntry abbrev = abbrevs.get(code);
			Map<Attribute,IAttributeValue> values = new HashMap<Attribute,IAttributeValue>();
			for (AbbrDef def : abbrev.attributes)
				values.put(def.attribute, readValue(debug_info, def.form));
			Tag tag = Tag.getTag(abbrev.tag);
			DebugInformationEntry die = tag != null ? factory.createNode(tag, values, dieOffset) : null;
			if (abbrev.hasChildren()) {
				if (die != null)
					factory.push(die);
				open.push(die != null);
			}
		}
		debug_info.position(end);
	}

	/**
	 * Reference forms keep their raw value: unit-relative for ref1 to ref_udata, a section offset
	 * for ref_addr.
	 */
	private IAttributeValue readValue(ByteBuffer in, Form form)
	{
		Object value = null;
		switch (form) {
		case DW_FORM_addr:
			value = readAddress(in);
			break;
		case DW_FORM_ref_addr:
			// DWARF 2 gives it the size of an address, later versions that of an offset.
			value = version < 3 ? readAddress(in) : in.getInt() & 0xFFFFFFFFL;
			break;
		case DW_FORM_block1:
			value = readBlock(in, in.get() & 0xFF);
			break;
		case DW_FORM_block2:
			value = readBlock(in, in.getShort() & 0xFFFF);
			break;
		case DW_FORM_block4:
			value = readBlock(in, in.getInt());
			break;
		case DW_FORM_block:
			value = readBlock(in, (int)ParseUtil.read_unsigned_leb128(in));
			break;
		case DW_FORM_data1:
		case DW_FORM_ref1:
		case DW_FORM_flag:
			value = in.get() & 0xFF;
			break;
		case DW_FORM_data2:
		case DW_FORM_ref2:
			value = in.getShort() & 0xFFFF;
			break;
		case DW_FORM_data4:
		case DW_FORM_ref4:
			value = in.getInt() & 0xFFFFFFFFL;
			break;
		case DW_FORM_data8:
		case DW_FORM_ref8:
			value = in.getLong();
			break;
		case DW_FORM_sdata:
			value = ParseUtil.read_signed_leb128(in);
			break;
		case DW_FORM_udata:
		case DW_FORM_ref_udata:
			value = ParseUtil.read_unsigned_leb128(in);
			break;
		case DW_FORM_string:
			value = ParseUtil.readString(in);
			break;
		case DW_FORM_strp:
			debug_str.position(in.getInt());
			value = ParseUtil.readString(debug_str);
			break;
		case DW_FORM_indirect:
			// The form code is stored with the value; the value is read through that form.
			int code = (int)ParseUtil.read_unsigned_leb128(in);
			Form indirect = Form.getForm(code);
			if (indirect == null)
				throw new IllegalArgumentException("Unknown form code: "+code);
			return readValue(in, indirect);
		}
		return new AttributeValue(form, value);
	}

	private long readAddress(ByteBuffer in)
	{
		return address_size == 8 ? in.getLong() : in.getInt() & 0xFFFFFFFFL;
	}

	/**
	 * A block is a view of its bytes in the section's byte order.
	 */
	private static ByteBuffer readBlock(ByteBuffer in, int len)
	{
		ByteBuffer block = ParseUtil.createSlice(in, len);
		in.position(in.position() + len);
		return block;
	}

	/**
	 * The unit's offset in .debug_info.
	 */
	public int getOffset()
	{
		return offset;
	}

	/**
	 * The entry at that .debug_info offset, or null if this unit has none there.
	 */
	public IDebugInformationEntry getDIE(int offset)
	{
		return factory.getMap().get(offset);
	}

	public ICompileUnit getCompileUnit()
	{
		return (ICompileUnit)factory.getRoot();
	}
}
