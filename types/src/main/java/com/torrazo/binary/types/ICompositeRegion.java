/*
 * Declares a region built from an ordered list of child regions.
 */
package com.torrazo.binary.types;

import java.util.List;

public interface ICompositeRegion<T extends IRegion> extends IRegion 
{
    List<T>  getDescendants();
}
