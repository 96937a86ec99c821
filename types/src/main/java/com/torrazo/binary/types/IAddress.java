/*
 * Declares an address as a comparable value tied to the region that creates it.
 */
package com.torrazo.binary.types;

public interface IAddress extends IValue,Comparable<IAddress>
{
    IRegion getAddressSpace();

    long getLowerValue();
    boolean isUpperValueZero();
}
