/*
 * Exposes a DWARF imported-module entry (DW_TAG_imported_module) as IImportedModule. Each getter
 * is paired with one attribute key, reads it via getValue and converts it with the shared
 * TypeConverter held by DebugInformationEntry.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IImportedModule;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class ImportedModule extends DebugInformationEntry implements IImportedModule {

    public ImportedModule(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }
    
    @Override
    public Tag getTag() {
        return Tag.DW_TAG_imported_module;
    }

    @Override
    public void accept(IDieVisitor v) {
        v.visitImportedModule(this, v);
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
    public int getImport() {
        // The import target comes back as an int from intValue, not as a resolved
        // IDebugInformationEntry.
        return converter.intValue(getValue(Attribute.DW_AT_import));
    }
    
    @Override
    public IDebugInformationEntry getSibling() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
    }
    
    @Override
    public int getStartScope() {
        // Start scope is an int from intValue, with no range checking in this class.
        return converter.intValue(getValue(Attribute.DW_AT_start_scope));
    }
    
}
