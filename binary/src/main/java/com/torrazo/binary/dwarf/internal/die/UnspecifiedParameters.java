/*
 * Models an entry marking unspecified parameters, such as a variadic tail. It reports its tag,
 * sends visitors to their matching callback, and reads its few attributes through the shared
 * TypeConverter on each call.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IUnspecifiedParameters;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class UnspecifiedParameters extends DebugInformationEntry implements IUnspecifiedParameters {

	public UnspecifiedParameters(Map<Attribute, IAttributeValue> attrs,int offset,TypeConverter converter) {
		super(attrs,offset,converter);
	}

	/**
	 * @see IDebugInformationEntry#getTag()
	 */
	public Tag getTag() {
		return Tag.DW_TAG_unspecified_parameters;
	}
	
	public void accept(IDieVisitor visitor) {
		// Passes both this entry and the visitor to the matching callback.
		visitor.visitUnspecifiedParameters(this, visitor);
	}
	
	public int getDeclColumn() {
		// Absent declaration coordinates read as 0.
		return converter.intValue(getValue(Attribute.DW_AT_decl_column));
	}

	public File getDeclFile() {
		return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
	}

	public int getDeclLine() {
		return converter.intValue(getValue(Attribute.DW_AT_decl_line));
	}

	public IDebugInformationEntry getAbstractOrigin() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
	}

	public boolean getArtificial() {
		// False when absent or zero; any nonzero number counts as true.
		return converter.booleanValue(getValue(Attribute.DW_AT_artificial));
	}

	public IDebugInformationEntry getSibling() {
		return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
	}

	
}
