/*
 * Represents a DWARF entry-point debugging entry (DW_TAG_entry_point), whose attribute map, start
 * offset and TypeConverter go to the DebugInformationEntry superclass. Every getter follows the
 * same path. It looks up one Attribute key through the inherited getValue, then lets the shared
 * converter turn the raw IAttributeValue into the typed result. This class stores no converted
 * values, so each call converts again. accept routes the entry to the visitor's entry-point
 * method.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IEntryPoint;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.types.IAddress;

import java.util.Map;

public class EntryPoint extends DebugInformationEntry implements IEntryPoint {

    public EntryPoint(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_entry_point;
    }
    
    @Override
    public void accept(IDieVisitor v) {
        // Double dispatch: the visitor's own visitEntryPoint runs with this entry, and the same
        // visitor is passed again as the second argument.
        v.visitEntryPoint(this, v);
    }
    
    @Override
    public int getAddressClass() {
        // The address class is read through offsetValue rather than intValue, so the converter's
        // offset handling decides the integer returned.
        return converter.offsetValue(getValue(Attribute.DW_AT_address_class));
    }
    
    @Override
    public String getDescription() {
        return converter.stringValue(getValue(Attribute.DW_AT_description));
    }
    
    @Override
    public ILocation getFrameBase() {
        // Location getters also pass this entry to the converter, unlike the scalar getters, so
        // the conversion can refer back to the entry that owns the attribute.
        return converter.locationValue(getValue(Attribute.DW_AT_frame_base), this);
    }
    
    @Override
    public IAddress getLowPc() {
        return converter.addressValue(getValue(Attribute.DW_AT_low_pc));
    }
    
    @Override
    public String getName() {
        return converter.stringValue(getValue(Attribute.DW_AT_name));
    }
    
    @Override
    public ILocation getReturnAddr() {
        return converter.locationValue(getValue(Attribute.DW_AT_return_addr), this);
    }
    
    @Override
    public IAddress getSegment() {
        return converter.addressValue(getValue(Attribute.DW_AT_segment));
    }
    
    @Override
    public IDebugInformationEntry getSibling() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
    }
    
    @Override
    public ILocation getStaticLink() {
        return converter.locationValue(getValue(Attribute.DW_AT_static_link), this);
    }
    
    @Override
    public IDebugInformationEntry getType() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
    }
    
}
