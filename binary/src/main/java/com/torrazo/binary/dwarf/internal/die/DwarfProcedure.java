/*
 * Models a DWARF procedure entry whose only attribute accessor reads its location. The tag is
 * fixed, and visits go to the visitor's procedure callback.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IDwarfProcedure;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.Tag;

import java.util.Map;

public class DwarfProcedure extends DebugInformationEntry implements IDwarfProcedure {

    public DwarfProcedure(Map<Attribute, IAttributeValue> attributes, int offset, TypeConverter converter) {
        super(attributes, offset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_dwarf_procedure;
    }

    @Override
    public void accept(IDieVisitor v) {
        v.visitDwarfProcedure(this, v);
    }

    @Override
    public ILocation getLocation() {
        // Unlike the scalar getters, this passes the entry itself along with the raw value, so the
        // converter receives this entry when it builds the location.
        return converter.locationValue(getValue(Attribute.DW_AT_location), this);
    }

}
