/*
 * Declares a sized value that copies itself into a byte buffer.
 */
package com.torrazo.binary.types;

import java.nio.ByteBuffer;

public interface IValue
{
    int sizeInBytes();
    int sizeInBits();
    void getValue(ByteBuffer b) throws Exception;    
}
