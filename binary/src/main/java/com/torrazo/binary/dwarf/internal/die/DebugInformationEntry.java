/*
 * Base for every entry type. It holds the attribute map, the offset, the converter that subclass
 * getters use, and the parent and child links. Children are added one at a time and each add
 * records the parent, so the tree is assembled after construction rather than passed in.
 */
package com.torrazo.binary.dwarf.internal.die;

import com.torrazo.binary.dwarf.die.Attribute;
import com.torrazo.binary.dwarf.die.IAttributeValue;
import com.torrazo.binary.dwarf.die.IDebugInformationEntry;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DebugInformationEntry implements IDebugInformationEntry {

    /**
     * The constructor is package-private, so subclasses must live in this package. The attribute
     * map is kept by reference, not copied.
     */
    DebugInformationEntry(Map<Attribute, IAttributeValue> attributes, int offset, TypeConverter converter) {
        this.attributes = attributes;
        this.offset = offset;
        this.converter = converter;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public List<IDebugInformationEntry> getChildren() {
        // The child list is created lazily, so a leaf holds no list. Callers get either an
        // unmodifiable view or an empty list, never a mutable one.
        return children != null ? Collections.unmodifiableList(children)
                : Collections.<IDebugInformationEntry>emptyList();
    }

    public void addChild(DebugInformationEntry child) {
        if (children == null) {
            children = new LinkedList<>();
        }
        children.add(child);
        // Does not detach the child from an earlier parent, so adding the same child twice puts it
        // in two lists and its parent ends up as the last one.
        child.setParent(this);
    }

    public void setParent(DebugInformationEntry parent) {
        this.parent = parent;
    }

    public DebugInformationEntry getParent() {
        return parent;
    }

    @Override
    public Set<Attribute> getAttributes() {
        return attributes.keySet();
    }

    @Override
    public IAttributeValue getValue(Attribute attr) {
        // Returns null when the attribute is absent from the map.
        return attributes.get(attr);
    }

    private List<IDebugInformationEntry> children;
    private Map<Attribute, IAttributeValue> attributes;
    private int offset;
    protected final TypeConverter converter;
    private DebugInformationEntry parent;

}
