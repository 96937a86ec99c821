/*
 * Models a named constant entry whose tag is always DW_TAG_constant, and visiting dispatches to
 * the visitor's constant callback. Each getter reads one attribute by key from the base entry's
 * map and converts it through the shared converter. Each attribute gets its own result type: int,
 * boolean, File, string, enum, Object or a referenced entry.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.Endianity;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IConstant;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class Constant extends DebugInformationEntry implements IConstant {

    public Constant(Map<Attribute, IAttributeValue> attributes, int offset, TypeConverter converter) {
        super(attributes, offset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_constant;
    }

    @Override
    public void accept(IDieVisitor v) {
        v.visitConstant(this, v);
    }

    @Override
    public int getDeclColumn() {
        // Declaration column, file and line are converted separately. getDeclFile turns the stored
        // value into a File through the converter instead of returning the raw attribute.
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
    public Object getConstValue() {
        // The constant's value is returned as Object because the converter decides its Java type,
        // so callers must check that type before casting.
        return converter.objectValue(getValue(Attribute.DW_AT_const_value));
    }

    @Override
    public boolean getDeclaration() {
        // Declaration and external are returned as primitives. For an absent attribute, getValue
        // hands the converter null, so the result is whatever booleanValue yields for null.
        return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
    }

    @Override
    public String getDescription() {
        return converter.stringValue(getValue(Attribute.DW_AT_description));
    }

    @Override
    public Endianity getEndianity() {
        return converter.endianityValue(getValue(Attribute.DW_AT_endianity));
    }

    @Override
    public boolean getExternal() {
        return converter.booleanValue(getValue(Attribute.DW_AT_external));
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
    public int getStartScope() {
        // Start scope is read as an int through the same conversion used for the declaration line
        // and column.
        return converter.intValue(getValue(Attribute.DW_AT_start_scope));
    }

    @Override
    public IDebugInformationEntry getType() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
    }

    @Override
    public Visibility getVisibility() {
        return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
    }

}
