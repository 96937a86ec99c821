/*
 * Exposes a volatile-qualified type entry of the debug information. The constructor hands the raw
 * attribute map, offset and converter to the base entry. Each getter looks up one attribute with
 * getValue and passes it to the matching converter method, so values are decoded on every call
 * rather than stored here. getTag fixes the tag, and accept dispatches to the visitor's
 * volatile-type method.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IVolatileType;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

/**
 * Represents a DW_TAG_volatile_type DIE.
 */
public class VolatileType extends DebugInformationEntry implements IVolatileType
{
    /**
     * Constructs a debug information entry.
     *
     * @param attributes Attributes of the debug information entry.
     * @param offset Offset of the debug information entry.
     * @param converter Attribute values converters.
     */
    public VolatileType(Map<Attribute, IAttributeValue> attributes, int offset, TypeConverter converter)
    {
        // The base entry keeps the attribute map and converter that every getter below reads
        // through.
        super(attributes, offset, converter);
    }

    /**
     * @see IDebugInformationEntry#getTag()
     */
    @Override
    public Tag getTag()
    {
        return Tag.DW_TAG_volatile_type;
    }

    /**
     * @see IDieVisitor
     */
    @Override
    public void accept(IDieVisitor v)
    {
        // Double dispatch: the visitor receives this entry, and also itself as the second
        // argument.
        v.visitVolatileType(this, v);
    }

    /**
     * @see IVolatileType#getDeclColumn()
     */
    @Override
    public int getDeclColumn()
    {
        // Decoded from the raw decl_column attribute on each call; nothing is cached in this
        // class.
        return converter.intValue(getValue(Attribute.DW_AT_decl_column));
    }

    /**
     * @see IVolatileType#getDeclFile()
     */
    @Override
    public File getDeclFile()
    {
        // fileValue turns the attribute into a File object instead of returning the raw attribute
        // value.
        return converter.fileValue(getValue(Attribute.DW_AT_decl_file));
    }

    /**
     * @see IVolatileType#getDeclLine()
     */
    @Override
    public int getDeclLine()
    {
        return converter.intValue(getValue(Attribute.DW_AT_decl_line));
    }

    /**
     * @see IVolatileType#getAllocated()
     */
    @Override
    public Object getAllocated()
    {
        // allocated, associated and data_location come back from objectValue as plain Objects, so
        // callers must check the runtime type themselves.
        return converter.objectValue(getValue(Attribute.DW_AT_allocated));
    }

    /**
     * @see IVolatileType#getAssociated()
     */
    @Override
    public Object getAssociated()
    {
        return converter.objectValue(getValue(Attribute.DW_AT_associated));
    }

    /**
     * @see IVolatileType#getDataLocation()
     */
    @Override
    public Object getDataLocation()
    {
        return converter.objectValue(getValue(Attribute.DW_AT_data_location));
    }

    /**
     * @see IVolatileType#getName()
     */
    @Override
    public String getName()
    {
        return converter.stringValue(getValue(Attribute.DW_AT_name));
    }

    /**
     * @see IDebugInformationEntry#getSibling()
     */
    @Override
    public IDebugInformationEntry getSibling()
    {
        // Reference attributes are resolved by dieReferenceValue into another entry object, here
        // the sibling entry.
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
    }

    /**
     * @see IVolatileType#getType()
     */
    @Override
    public IDebugInformationEntry getType()
    {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_type));
    }
}
