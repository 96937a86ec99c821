/*
 * Gives typed access to a DWARF module entry: each getter fetches one DW_AT attribute via the
 * inherited getValue and lets the converter given at construction produce the return type. The
 * address attributes (entry pc, low and high pc, segment) come back as IAddress, and ranges and
 * priority as untyped Object. The specification and sibling are references to other entries, and
 * declaration, accessibility and visibility are boolean and enum values. The class holds no fields
 * and adds no logic beyond this mapping.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IModule;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;
import com.torrazo.binary.types.IAddress;

import java.io.File;
import java.util.Map;

public class Module extends DebugInformationEntry implements IModule {

	/**
	 * Keeps nothing locally; the attributes, offset and converter all go to the superclass.
	 */
	public Module(
			final Map<Attribute, IAttributeValue> attributes,
			final int offset, 
			TypeConverter converter) {
		super(attributes, offset, converter);
	}

	@Override
	public Tag getTag() {
		return Tag.DW_TAG_module;
	}

	@Override
	public void accept(IDieVisitor v) {
		// Calls the visitor's module overload and passes this entry and the same visitor again.
		v.visitModule(this, v);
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
	public Accessibility getAccessibility() {
		return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
	}

	@Override
	public boolean getDeclaration() {
		// The result is a primitive boolean, so it cannot show whether the attribute was present
		// at all.
		return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
	}

	@Override
	public String getDescription() {
		return converter.stringValue(getValue(Attribute.DW_AT_description));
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
	public String getName() {
		return converter.stringValue(getValue(Attribute.DW_AT_name));
	}

	@Override
	public Object getPriority() {
		return converter.objectValue(getValue(Attribute.DW_AT_priority));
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

	@Override
	public IDebugInformationEntry getSpecification() {
		// The converter resolves the specification reference into another entry instead of
		// returning the raw value.
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_specification));
	}

	@Override
	public Visibility getVisibility() {
		return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
	}
}
