/*
 * Exposes a with-statement entry of the debug information. Each getter fetches one attribute
 * through getValue and converts it with the converter method for its kind: enum, int, boolean,
 * address, location, entry reference or plain Object. Nothing is stored beyond what the base entry
 * holds, so every call decodes again. getTag fixes the tag, and accept dispatches to the visitor's
 * with-statement method.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Accessibility;
import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.dwarf.die.IWithStmt;
import com.torrazo.binary.dwarf.die.Tag;
import com.torrazo.binary.dwarf.die.Visibility;
import com.torrazo.binary.types.IAddress;

import java.util.Map;

/**
 * Represents a DW_TAG_with_stmt DIE.
 */
public class WithStmt extends DebugInformationEntry implements IWithStmt
{
    /**
     * Constructs a debug information entry.
     *
     * @param attributes Attributes of the debug information entry.
     * @param offset Offset of the debug information entry.
     * @param converter Attribute values converters.
     */
    public WithStmt(Map<Attribute, IAttributeValue> attributes, int offset, TypeConverter converter)
    {
        // Attributes, offset and converter are kept by the base entry for the getters below.
        super(attributes, offset, converter);
    }

    /**
     * @see IDebugInformationEntry#getTag()
     */
    @Override
    public Tag getTag()
    {
        return Tag.DW_TAG_with_stmt;
    }

    /**
     * @see IDieVisitor
     */
    @Override
    public void accept(IDieVisitor v)
    {
        // Double dispatch: the visitor receives this entry and itself as the second argument.
        v.visitWithStmt(this, v);
    }

    /**
     * @see IWithStmt#getAccessibility()
     */
    @Override
    public Accessibility getAccessibility()
    {
        return converter.accessibilityValue(getValue(Attribute.DW_AT_accessibility));
    }

    /**
     * @see IWithStmt#getAddressClass()
     */
    @Override
    public int getAddressClass()
    {
        // The address class is read through offsetValue and returned as an int.
        return converter.offsetValue(getValue(Attribute.DW_AT_address_class));
    }

    /**
     * @see IWithStmt#getDeclaration()
     */
    @Override
    public boolean getDeclaration()
    {
        // booleanValue turns the declaration flag into a primitive boolean.
        return converter.booleanValue(getValue(Attribute.DW_AT_declaration));
    }

    /**
     * @see IWithStmt#getHighPc()
     */
    @Override
    public IAddress getHighPc()
    {
        // low_pc, high_pc and segment all go through addressValue and come back as IAddress
        // objects.
        return converter.addressValue(getValue(Attribute.DW_AT_high_pc));
    }

    /**
     * @see IWithStmt#getLocation()
     */
    @Override
    public ILocation getLocation()
    {
        // Unlike the other getters, locationValue also receives this entry, so the converter can
        // decode the location in the context of its owning entry.
        return converter.locationValue(getValue(Attribute.DW_AT_location), this);
    }

    /**
     * @see IWithStmt#getLowPc()
     */
    @Override
    public IAddress getLowPc()
    {
        return converter.addressValue(getValue(Attribute.DW_AT_low_pc));
    }

    /**
     * @see IWithStmt#getRanges()
     */
    @Override
    public Object getRanges()
    {
        // Ranges get no decoding beyond objectValue and are handed back as a plain Object.
        return converter.objectValue(getValue(Attribute.DW_AT_ranges));
    }

    /**
     * @see IWithStmt#getSegment()
     */
    @Override
    public IAddress getSegment()
    {
        return converter.addressValue(getValue(Attribute.DW_AT_segment));
    }

    /**
     * @see IDebugInformationEntry#getSibling()
     */
    @Override
    public IDebugInformationEntry getSibling()
    {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
    }

    /**
     * @see IWithStmt#getType()
     */
    @Override
    public IDebugInformationEntry getType()
    {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
    }

    /**
     * @see IWithStmt#getVisibility()
     */
    @Override
    public Visibility getVisibility()
    {
        // Visibility, like accessibility, is mapped to an enum through its own converter method.
        return converter.visibilityValue(getValue(Attribute.DW_AT_visibility));
    }
}
