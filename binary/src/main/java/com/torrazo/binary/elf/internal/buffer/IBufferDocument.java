package com.torrazo.binary.elf.internal.buffer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Document represented as high-level byte buffer.
 *
 */
public interface IBufferDocument {

	/**
	 * Saves content of this document to file.
	 *
	 * @param file
	 *            file to save
	 * @throws IOException
	 *             if underlying io exception occurs
	 */
	void writeTo(File file) throws IOException;

	/**
	 * Returns byte order of buffer
	 *
	 * @return byte order of buffer
	 */
	ByteOrder getByteOrder();

	/**
	 * Changes byte-order of buffer
	 *
	 * @param order
	 *            new byte order of buffer
	 */
	void setByteOrder(ByteOrder order);

	/**
	 * Replaces region of buffer with new buffer. Old buffer ranging from
	 * <code>offset</code> to <code>offset+len</code> is overwritten with buffer
	 * <code>b</code>. The size of document is correspondingly changed if size
	 * of buffer <code>b</code> differs from <code>len</code>.
	 * <p>
	 * If buffers within this document have been allocated, all underlying
	 * buffers are repositioned to rearrange them with overwrite operation
	 *
	 * @param offset
	 *            position of replace
	 * @param len
	 *            number of bytes replaced
	 * @param b
	 *            byte buffer used to replace old data
	 */
	void replace(long offset, int len, ByteBuffer b);

	/**
	 * Creates new byte buffer over doc. Byte buffer shares data with base
	 * document. Byte buffer has same byte order as for document.
	 *
	 * @param offset
	 *            offset of buffer
	 * @param len
	 *            length of buffer
	 * @return bytebuffer
	 */
	ByteBuffer getBuffer(long offset, int len);

	/**
	 * Returns size of buffer
	 *
	 * @return size of buffer
	 */
	int getLength();

	/**
	 * Returns root region of document. The root region is used to access buffer
	 * to read content from regions of documents
	 *
	 * @return root region
	 */
	IRegion getRoot();

	/**
	 * Closes this buffer.
	 *
	 * @throws IOException
	 *             IOException if file channel close failed.
	 */
	void close() throws IOException;
}
