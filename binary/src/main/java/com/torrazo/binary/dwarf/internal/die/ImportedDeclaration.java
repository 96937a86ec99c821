/*
 * Provides an IImportedDeclaration view of a DWARF imported-declaration entry
 * (DW_TAG_imported_declaration). The attributes, start offset and TypeConverter go to
 * DebugInformationEntry at construction. Each getter then maps one Attribute through getValue to
 * the converter method for its return type, and accept dispatches to visitImportedDeclaration.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IImportedDeclaration;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class ImportedDeclaration extends DebugInformationEntry implements IImportedDeclaration {

    public ImportedDeclaration(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_imported_declaration;
    }
    
    @Override
    public void accept(IDieVisitor v) {
        v.visitImportedDeclaration(this, v);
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
        // Accessibility is converted to the Accessibility enum by accessibilityValue.
        return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
    }
    
    @Override
    public String getDescription() {
        return converter.stringValue(getValue(Attribute.DW_AT_description));
    }

    @Override
    public int getImport() {
        // The imported entity is returned as an int from intValue rather than resolved through
        // dieReferenceValue, so callers receive a number, not an entry.
        return converter.intValue(getValue(Attribute.DW_AT_import));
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
    
}
