/*
 * Describes one DWARF formal-parameter entry (DW_TAG_formal_parameter), a parameter of a
 * subprogram, through IFormalParameter. The constructor passes the attributes, start offset and
 * TypeConverter to DebugInformationEntry. Every getter performs one lookup and one conversion:
 * getValue for its Attribute key, then the converter method for its return type. getLocation is
 * the only getter here that also passes the entry itself to the converter.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.Endianity;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IFormalParameter;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.types.IAddress;

import java.io.File;
import java.util.Map;

public class FormalParameter extends DebugInformationEntry implements IFormalParameter {

    public FormalParameter(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }

    @Override
    public Tag getTag() {
        return Tag.DW_TAG_formal_parameter;
    }
    
    @Override
    public void accept(IDieVisitor v) {
        v.visitFormalParameter(this, v);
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
    public boolean getArtificial() {
        // The artificial, optional and variable-parameter flags all come from booleanValue as
        // primitives.
        return converter.booleanValue(getValue(Attribute.DW_AT_artificial));
    }
    
    @Override
    public Object getConstValue() {
        return converter.objectValue(getValue(Attribute.DW_AT_const_value));
    }
    
    @Override
    public IDebugInformationEntry getDefaultValue() {
        // The default value resolves to another entry through dieReferenceValue, whereas
        // getConstValue returns an untyped Object.
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_default_value));
    }
    
    @Override
    public String getDescription() {
        return converter.stringValue(getValue(Attribute.DW_AT_description));
    }
    
    @Override
    public Endianity getEndianity() {
        // Endianity is turned into the Endianity enum by endianityValue.
        return converter.endianityValue(getValue(Attribute.DW_AT_endianity));
    }
    
    @Override
    public boolean getIsOptional() {
        return converter.booleanValue(getValue(Attribute.DW_AT_is_optional));
    }
    
    @Override
    public ILocation getLocation() {
        // Passes this entry along with the raw location, so the converter can relate the resulting
        // ILocation to the parameter that owns it.
        return converter.locationValue(getValue(Attribute.DW_AT_location), this);
    }
    
    @Override
    public String getName() {
        return converter.stringValue(getValue(Attribute.DW_AT_name));
    }
    
    @Override
    public IAddress getSegment() {
        // The segment attribute is converted to an IAddress by addressValue rather than read as an
        // int.
        return converter.addressValue(getValue(Attribute.DW_AT_segment));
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
    public boolean getVariableParameter() {
        return converter.booleanValue(getValue(Attribute.DW_AT_variable_parameter));
    }
    
}
