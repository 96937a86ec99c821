/*
 * Models a DWARF inheritance entry (DW_TAG_inheritance), one base-class relationship, through
 * IInheritance. DebugInformationEntry stores the attributes, start offset and TypeConverter. Each
 * getter reads one attribute by key and converts it: getType yields the base-class entry via
 * dieReferenceValue, while access and virtuality become enums.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IInheritance;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Virtuality;

import java.io.File;
import java.util.Map;

/**
 * Inheritance: Implementation of IInheritance
 *
 */
public class Inheritance extends DebugInformationEntry implements IInheritance {

    public Inheritance(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_inheritance;
    }
    
    @Override
    public void accept(IDieVisitor v) {
        v.visitInheritance(this, v);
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
    public Object getDataMemberLocation() {
        // The member location is returned as an untyped Object from objectValue, so a caller must
        // check its runtime type before using it.
        return converter.objectValue(getValue(Attribute.DW_AT_data_member_location));
    }
    
    @Override
    public IDebugInformationEntry getSibling() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
    }
    
    @Override
    public IDebugInformationEntry getType() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
    }
    
    @Override
    public Virtuality getVirtuality() {
        // Virtuality is converted to the Virtuality enum by virtualityValue.
        return converter.virtualityValue(getValue(Attribute.DW_AT_virtuality));
    }
    
}
