/*
 * Presents a DWARF file-type entry (DW_TAG_file_type) through IFileType. The superclass
 * DebugInformationEntry keeps the attribute map, start offset and TypeConverter passed to the
 * constructor. Each getter names one Attribute, fetches its raw value with getValue and lets the
 * converter produce the declared return type. No state is added here, so the getters may be called
 * in any order or repeatedly.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IFileType;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;

import java.io.File;
import java.util.Map;

public class FileType extends DebugInformationEntry implements IFileType {

    public FileType(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_file_type;
    }
    
    @Override
    public void accept(IDieVisitor v) {
        // Sends this entry to visitFileType on the visitor, also passing the visitor itself as the
        // second argument.
        v.visitFileType(this, v);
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
    public IDebugInformationEntry getAbstractOrigin() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_abstract_origin));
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
    public int getByteSize() {
        // Byte size is narrowed to an int by intValue, the same conversion used for the
        // declaration line and column.
        return converter.intValue(getValue(Attribute.DW_AT_byte_size));
    }
    
    @Override
    public Object getDataLocation() {
        // Data location, like allocated and associated, stays an untyped Object, leaving its
        // interpretation to the caller.
        return converter.objectValue(getValue(Attribute.DW_AT_data_location));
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
        // Visibility is mapped to the Visibility enum by visibilityValue rather than returned as a
        // raw code.
        return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
    }
    
}
