/*
 * Declares two-way conversion between byte buffers and strings, plus a capability flag.
 */
package com.torrazo.binary.types;

import java.nio.ByteBuffer;

public interface IBufferTransform
{
    String bufferToString(ByteBuffer b);
    ByteBuffer stringToBuffer(String s);
    boolean canTransformString();
}
