/*
 * Models a DWARF friend entry (DW_TAG_friend) through IFriend. Each getter reads one attribute
 * with the inherited getValue and converts it with the shared TypeConverter. Its three reference
 * getters resolve to other IDebugInformationEntry objects.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;
import com.torrazo.binary.dwarf.die.IDieVisitor;
import com.torrazo.binary.dwarf.die.IFriend;
import com.torrazo.binary.dwarf.die.Tag;

import java.io.File;
import java.util.Map;

public class Friend extends DebugInformationEntry implements IFriend {

    public Friend(Map<Attribute, IAttributeValue> attributes, int startOffset, TypeConverter converter) {
        super(attributes, startOffset, converter);
    }
    
    @Override
    public Tag getTag() {
        return Tag.DW_TAG_friend;
    }
    
    @Override
    public void accept(IDieVisitor v) {
        v.visitFriend(this, v);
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
    public IDebugInformationEntry getFriend() {
        // The befriended declaration is obtained as a resolved entry reference from
        // dieReferenceValue, not as an offset.
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_friend));
    }
    
    @Override
    public IDebugInformationEntry getSibling() {
        return converter.dieReferenceValue(getValue(Attribute.DW_AT_sibling));
    }
    
}
