/*
 * Represents a DWARF partial-unit entry as a read-only view over the attribute map and section
 * offset given to the constructor. Each accessor fetches one raw attribute through the inherited
 * getValue and converts it with the shared TypeConverter at call time, so this class keeps no
 * results of its own. The tag is fixed rather than read from the attributes, and visitors reach
 * the typed entry through accept.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IPartialUnit;
import com.torrazo.binary.dwarf.die.IStatementProgram;
import com.torrazo.binary.dwarf.die.IdentifierCase;
import com.torrazo.binary.dwarf.die.Language;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.types.IAddress;

import java.util.Map;

public class PartialUnit extends DebugInformationEntry implements IPartialUnit {

	/**
	 * Hands all three arguments straight to DebugInformationEntry, which holds the map, offset and
	 * converter that every getter here reads from.
	 */
	public PartialUnit(final Map<Attribute, IAttributeValue> attributes, final int offset,
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_partial_unit;
	}

	/**
	 * Double dispatch: the visitor's visitPartialUnit overload receives this entry already typed
	 * as a partial unit, along with the visitor itself.
	 */
	@Override
	public void accept(IDieVisitor v) {
		v.visitPartialUnit(this,  v);
	}

	/**
	 * The base-types attribute is a reference, so the converter resolves it to another entry
	 * instead of returning a raw number.
	 */
	@Override
	public IDebugInformationEntry getBaseTypes() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_base_types));
	}

	@Override
	public String getCompDir() {
		return converter.stringValue(getValue(Attribute.DW_AT_comp_dir));
	}

	@Override
	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
	}

	@Override
	public IdentifierCase getIdentifierCase() {
		return converter.identifierCaseValue(getValue(Attribute.DW_AT_identifier_case));
	}

	@Override
	public IAddress getHighPc() {
		return converter.addressValue(getValue(Attribute.DW_AT_high_pc));
	}

	@Override
	public Language getLanguage() {
		return converter.languageValue(getValue(Attribute.DW_AT_language));
	}

	@Override
	public IAddress getLowPc() {
		return converter.addressValue(getValue(Attribute.DW_AT_low_pc));
	}

	@Override
	public int getMacroInfo() {
		return converter.offsetValue(getValue(Attribute.DW_AT_macro_info));
	}

	@Override
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public String getProducer() {
		return converter.stringValue(getValue(Attribute.DW_AT_producer));
	}

	@Override
	public Object getRanges() {
		return converter.objectValue(getValue(Attribute.DW_AT_ranges));
	}

	@Override
	public IAddress getSegment() {
		return converter.addressValue(getValue(Attribute.DW_AT_segment));
	}

	/**
	 * Reads DW_AT_comp_dir as well as DW_AT_stmt_list, so each call does two lookups and the
	 * converter is given the compilation directory together with the line-table reference.
	 */
	@Override
	public IStatementProgram getStmtList() {
		return converter.statementValue(getValue(Attribute.DW_AT_stmt_list), getCompDir());
	}

	@Override
	public boolean getUseUTF8() {
		return converter.booleanValue(getValue(Attribute.DW_AT_use_UTF8));
	}

}
