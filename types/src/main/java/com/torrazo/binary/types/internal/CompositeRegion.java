/*
 * Defines a region whose bounds come from child regions that a subclass builds on first use. The
 * child list is sorted by RegionComparator. The first child's start and the last child's end
 * become this region's bounds. Address creation, buffers, byte order, reading and writing are all
 * delegated to the ancestor region.
 */
package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.ICompositeRegion;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

abstract public class CompositeRegion<T extends IRegion> extends AbstractRegion implements ICompositeRegion<T>
{

    public CompositeRegion(IRegion ancestor)
    {
        this.ancestor = ancestor;
    }

    abstract protected List<T> createDescendants();

    /**
     * The children are built and sorted once and cached, so createDescendants must return a
     * mutable list. An empty list leaves start and end null.
     */
    public List<T> getDescendants()
    {
        if(descendants == null)
        {
            descendants = createDescendants();
            Collections.sort(descendants, new RegionComparator());
            if(descendants.size() > 0)
            {
                start = descendants.get(0).getStart();
                end = descendants.get(descendants.size() - 1).getEnd();
            }
        }
        return descendants;
    }

    public IAddress createAddress(long addr)
    {
        return ancestor.createAddress(addr);
    }

    public IAddress createRelativeAddress(int offs)
    {
        // This converts an offset relative to this region into one relative to the ancestor. For
        // example, with ancestor start 0x1000, this start 0x1010 and offs 4, the result is aoffs
        // 0x14.
        int aoffs = (int) (getStart().getLowerValue() - ancestor.getStart().getLowerValue());
        aoffs += offs;
        return ancestor.createRelativeAddress(aoffs);
    }

    public ByteBuffer createBuffer(int size)
    {
        return ancestor.createBuffer(size);
    }

    public ByteOrder getByteOrder() 
    {
        return ancestor.getByteOrder();
    }

    public IAddress getEnd()
    {
        if (descendants == null)
            getDescendants();
        return end;
    }

    public long getLength()
    {
        if (descendants == null)
            getDescendants();
        // With no children, the length is 0.
        return start == null ? 0 : end.getLowerValue()-start.getLowerValue();
    }

    public IAddress getStart()
    {
        if (descendants == null)
            getDescendants();
        return start;
    }

    @Override
    public void read(IAddress a, ByteBuffer b) throws Exception
    {
        // Addresses are passed through unchanged, so they must already be in the ancestor's space.
        ancestor.read(a,b);
    }

    @Override
    public void write(IAddress a, ByteBuffer b) throws Exception
    {
        ancestor.write(a,b);
    }

    /**
     * These values stay null until the first bounds or child query fills them.
     */
    private List<T> descendants;
    private IAddress start,end;
    private IRegion ancestor;





}
