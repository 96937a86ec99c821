/*
 * Wraps a DWARF enumerator entry (DW_TAG_enumerator), one named constant of an enumeration, behind
 * IEnumerator. Construction only forwards the attribute map, start offset and converter to
 * DebugInformationEntry. Each getter reads one attribute through getValue and converts it with the
 * shared TypeConverter, and accept routes the entry to the visitor's visitEnumerator.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IEnumerator;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class Enumerator extends DebugInformationEntry implements IEnumerator {

    public Enumerator(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_enumerator;
    }
    
    @Override
    public void accept(IDieVisitor v) {
        v.visitEnumerator(this, v);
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
    public Object getConstValue() {
        // The constant's value is left as an untyped Object from objectValue, so its Java type
        // depends on how the converter handles the attribute.
        return converter.objectValue(getValue(Attribute.DW_AT_const_value));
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
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
    }
    
}
