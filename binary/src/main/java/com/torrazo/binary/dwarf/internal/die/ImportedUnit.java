/*
 * Represents a DWARF imported-unit entry (DW_TAG_imported_unit). It forwards its attributes to
 * DebugInformationEntry and exposes only its tag, visitor dispatch and the import attribute, which
 * is read through getValue and converted to an int by the shared TypeConverter.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IImportedUnit;
import com.torrazo.binary.dwarf.die.Tag;

import java.util.Map;

public class ImportedUnit extends DebugInformationEntry implements
        IImportedUnit {

    public ImportedUnit(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_imported_unit;
    }
    
    @Override
    public void accept(IDieVisitor v) {
        v.visitImportedUnit(this, v);
    }
    
    @Override
    public int getImport() {
        return converter.intValue(getValue(Attribute.DW_AT_import));
    }
    
}
