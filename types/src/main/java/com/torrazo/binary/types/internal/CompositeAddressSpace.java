package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IAddress;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Assumes getDescendants is ordered by start. Start comes from the first descendant and end from
 * the last. With no descendants, start, end, createAddress and createBuffer give null and length
 * is 0.
 */
abstract public class CompositeAddressSpace extends AbstractRegion
{
    abstract public List<IRegion> getDescendants();

    public IAddress getStart()
    {
        List<IRegion> regions = getDescendants();
        if(!regions.isEmpty())
            return regions.get(0).getStart();
        else
            return null;
    }

    public IAddress getEnd()
    {
        List<IRegion> regions = getDescendants();
        if(!regions.isEmpty())
            return regions.get(regions.size()-1).getEnd();
        else
            return null;
    }


    /**
     * This is the span from first start to last end, so any gaps between descendants count.
     */
    public long getLength()
    {
        IAddress a0 = getStart();
        IAddress a1 = getEnd();

        if (a0 != null && a1 != null)
        {
            return a1.getLowerValue() - a0.getLowerValue();
        }
        else
        {
            return 0L;
        }
    }

    public int bytesPerValue()
    {
        return 1;
    }

    public IAddress createAddress(long addr)
    {
        List<IRegion> regions = getDescendants();
        if(!regions.isEmpty())
        {
            return regions.get(0).createAddress(addr);
        }
        else
            return null;
    }

    public ByteBuffer createBuffer(int size)
    {
        List<IRegion> regions = getDescendants();
        if(!regions.isEmpty())
        {
            return regions.get(0).createBuffer(size);
        }
        else
            return null;
    }
    public IAddress createRelativeAddress(int offs)
    {
        return createAddress(getStart().getLowerValue() + offs);
    }

    /**
     * The whole buffer goes to the single descendant that contains a, even if it reaches past that
     * descendant's end.
     */
    @Override
    public void read(IAddress a, ByteBuffer b) throws Exception
    {
        getRegionAtAddress(a).read(a,b);
    }

    @Override
    public void write(IAddress a, ByteBuffer b) throws Exception
    {
        getRegionAtAddress(a).write(a,b);
    }


    /**
     * The first descendant in list order wins. Null if none contains a.
     */
    protected IRegion getRegionAtAddress(IAddress a)
    {
        for (IRegion r : getDescendants())
        {
            if (r.containsAddress(a))
            {
                return r;
            }
        }

        return null;
    }

}
