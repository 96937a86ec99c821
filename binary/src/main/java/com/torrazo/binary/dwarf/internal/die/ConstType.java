/*
 * Models a const-qualified type entry whose tag is always DW_TAG_const_type. Visiting dispatches
 * to the visitor's const-type callback. Each getter looks up one attribute in the map held by the
 * base entry and passes the raw value to the shared converter, which produces the result type.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IConstType;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.Tag;

import java.util.Map;

public class ConstType extends DebugInformationEntry implements IConstType {

    public ConstType(Map<Attribute, IAttributeValue> attributes, int offset, TypeConverter converter) {
        super(attributes, offset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_const_type;
    }

    @Override
    public void accept(IDieVisitor v) {
        // The visitor is passed both as the receiver and as the callback's second argument.
        v.visitConstType(this, v);
    }

    @Override
    public Object getAllocated() {
        // Allocated, associated and data location come back as plain Object, so callers must check
        // what runtime type the converter produced before using it.
        return converter.objectValue(getValue(Attribute.DW_AT_allocated));
    }

    @Override
    public Object getAssociated() {
        return converter.objectValue(getValue(Attribute.DW_AT_associated));
    }

    @Override
    public Object getDataLocation() {
        return converter.objectValue(getValue(Attribute.DW_AT_data_location));
    }

    @Override
    public String getName() {
        return converter.stringValue(getValue(Attribute.DW_AT_name));
    }

    @Override
    public IDebugInformationEntry getSibling() {
        // The stored reference goes through the converter, which yields an entry object rather
        // than the raw attribute value.
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
    }

    @Override
    public IDebugInformationEntry getType() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
    }

}
