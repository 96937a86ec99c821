/*
 * Declares a named span of addresses whose bytes can be read and written through buffers, loaded
 * or stored as primitive longs, and split into sub-regions. The region creates its own addresses
 * and buffers, so offsets and byte order stay consistent with it.
 */
package com.torrazo.binary.types;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface IRegion
{
    String getName();
    IAddress getStart();
    long getLength();
    long getLengthInBytes();
    long getLengthInBits();
    IAddress getEnd();

    /**
     * In AbstractRegion the end is exclusive and the count is the difference of the two lower
     * values.
     */
    int bytesInRange(IAddress start,IAddress end);
    long bitsInRange(IAddress start,IAddress end);

    IAddress createAddress(long addr);
    IAddress createRelativeAddress(int offs);
    IAddress createRelativeAddressInBytes(IAddress a,int offs);

    IRegion createSubRegion(String name,IAddress start, IAddress end);
    IRegion createSubRegionInBytes(String name,IAddress start,int lenInBytes);

    ByteBuffer createBuffer(int size);
    ByteBuffer createBufferForRegion();
    ByteBuffer getValue() throws Exception;
    long getPrimitiveValue() throws Exception;
    long getPrimitiveUnsignedValue() throws Exception;


    void read(IAddress a,ByteBuffer b) throws Exception;
    
    void setValue(ByteBuffer b) throws Exception;
    void setPrimitiveValue(long value) throws Exception;

    void write(IAddress a,ByteBuffer b) throws Exception;

    ByteOrder getByteOrder();
    /**
     * In AbstractRegion this is the half-open test start <= a < end.
     */
    boolean containsAddress(IAddress a);
}
