/*
 * Declares a named value with a byte order that can be set from a buffer.
 */
package com.torrazo.binary.types;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface IRegister extends IValue
{
    String getName();
    void setValue(ByteBuffer b) throws Exception;
    ByteOrder getByteOrder();
}
