/*
 * Gives a read-only, typed view of one DWARF inlined-subroutine entry over the attribute map
 * passed in at construction. Each getter looks up one DW_AT attribute through the inherited
 * getValue and turns the raw value into its return type with the converter given to the
 * constructor. The abstract origin and sibling come back as other entries, the pc and segment
 * attributes as IAddress, and untyped attributes as plain Object. The getters keep no state of
 * their own and convert again on every call.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IInlinedSubroutine;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.types.IAddress;

import java.util.Map;

public class InlinedSubroutine extends DebugInformationEntry implements IInlinedSubroutine {

	/**
	 * Stores nothing itself: the attribute map, the entry's offset and the converter all go to the
	 * superclass, and every getter below depends on them.
	 */
	public InlinedSubroutine(
			final Map<Attribute, IAttributeValue> attributes,
			final int offset, 
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_inlined_subroutine;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Double dispatch: calls the inlined-subroutine overload on the visitor and passes the
		// same visitor object again as the second argument.
		v.visitInlinedSubroutine(this, v);
	}

	@Override
	public IDebugInformationEntry getAbstractOrigin() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	@Override
	public Object getCallColumn() {
		return converter.objectValue(getValue(Attribute.DW_AT_call_column));
	}

	@Override
	public Object getCallFile() {
		return converter.objectValue(getValue(Attribute.DW_AT_call_file));
	}

	@Override
	public Object getCallLine() {
		return converter.objectValue(getValue(Attribute.DW_AT_call_line));
	}

	@Override
	public IAddress getEntryPc() {
		return converter.addressValue(getValue(Attribute.DW_AT_entry_pc));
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
	public Object getRanges() {
		return converter.objectValue(getValue(Attribute.DW_AT_ranges));
	}

	@Override
	public ILocation getReturnAddr() {
		// Unlike the other getters, this one hands the entry itself to the converter along with
		// the raw attribute value.
		return converter.locationValue(getValue(Attribute.DW_AT_return_addr), this);
	}

	@Override
	public IAddress getSegment() {
		return converter.addressValue(getValue(Attribute.DW_AT_segment));
	}

	@Override
	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	@Override
	public int getStartScope() {
		return converter.intValue(getValue(Attribute.DW_AT_start_scope));
	}

	@Override
	public Object getTrampoline() {
		return converter.objectValue(getValue(Attribute.DW_AT_trampoline));
	}
}
