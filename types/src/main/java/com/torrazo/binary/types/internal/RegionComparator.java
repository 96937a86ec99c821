/*
 * Orders regions by start address and, when starts compare equal, by end address; CompositeRegion
 * sorts its children with it.
 */
package com.torrazo.binary.types.internal;

import com.torrazo.binary.types.IRegion;

import java.util.Comparator;

public class RegionComparator implements Comparator<IRegion>
{
    public int compare(IRegion o1,IRegion o2)
    {
        int cmp = o1.getStart().compareTo(o2.getStart());
        if (cmp == 0)
            return o1.getEnd().compareTo(o2.getEnd());
        return cmp;
    }
}
