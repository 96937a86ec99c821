/*
 * Exposes a DWARF enumeration-type entry (DW_TAG_enumeration_type) as an IEnumerationType, mapping
 * each getter to one attribute key. The constructor stores the attribute map, start offset and
 * TypeConverter in DebugInformationEntry. Each getter then fetches its raw value with getValue and
 * hands it to the converter method that matches its return type: intValue, fileValue,
 * dieReferenceValue, accessibilityValue, visibilityValue, booleanValue, stringValue or
 * objectValue. The class holds no state of its own and computes nothing on construction, so
 * results depend entirely on how the converter handles each raw value.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IEnumerationType;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

/**
 * Implementation of IEnumerationType
 *
 */
public class EnumerationType extends DebugInformationEntry implements IEnumerationType {

    public EnumerationType(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_enumeration_type;
    }
    
    @Override
    public void accept(IDieVisitor v) {
        v.visitEnumerationType(this, v);
    }
    
    @Override
    public int getDeclColumn() {
        // Declaration coordinates come back as plain ints from intValue; column, line and file are
        // three separate attributes, each read independently.
        return converter.intValue(getValue(Attribute.DW_AT_decl_column));
    }
    
    @Override
    public File getDeclFile() {
        // The file attribute goes through fileValue, which yields a java.io.File rather than the
        // raw attribute value.
        return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
    }
    
    @Override
    public int getDeclLine() {
        return converter.intValue(getValue(Attribute.DW_AT_decl_line));
    }
    
    @Override
    public IDebugInformationEntry getAbstractOrigin() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
    }
    
    @Override
    public Accessibility getAccessibility() {
        return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
    }
    
    @Override
    public Object getAllocated() {
        // Allocated, associated and data location are returned as an untyped Object via
        // objectValue, so callers must inspect the runtime type of the result.
        return converter.objectValue(getValue(Attribute.DW_AT_allocated));
    }
    
    @Override
    public Object getAssociated() {
        return converter.objectValue(getValue(Attribute.DW_AT_associated));
    }
    
    @Override
    public int getBitStride() {
        return converter.intValue(getValue(Attribute.DW_AT_bit_stride));
    }
    
    @Override
    public int getByteSize() {
        return converter.intValue(getValue(Attribute.DW_AT_byte_size));
    }
    
    @Override
    public int getByteStride() {
        return converter.intValue(getValue(Attribute.DW_AT_byte_stride));
    }
    
    @Override
    public Object getDataLocation() {
        return converter.objectValue(getValue(Attribute.DW_AT_data_location));
    }
    
    @Override
    public boolean getDeclaration() {
        // The declaration flag is converted by booleanValue into a primitive, so the result alone
        // cannot tell an absent attribute from a false one.
        return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
    }
    
    @Override
    public String getDescription() {
        return converter.stringValue(getValue(Attribute.DW_AT_description));
    }
    
    @Override
    public String getName() {
        return converter.stringValue(getValue(Attribute.DW_AT_name));
    }
    
    @Override
    public IDebugInformationEntry getSibling() {
        // Reference attributes such as sibling, specification, abstract origin and type resolve
        // through dieReferenceValue to another IDebugInformationEntry instead of a raw offset.
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
    }
    
    @Override
    public IDebugInformationEntry getSpecification() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_specification));
    }
    
    @Override
    public int getStartScope() {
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
