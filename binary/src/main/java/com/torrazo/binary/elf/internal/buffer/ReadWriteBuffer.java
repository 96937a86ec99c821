package com.torrazo.binary.elf.internal.buffer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Read/write document is used to store ELF document in heap memory, and permit
 * the changes on new elf.
 * <p>
 * Typical scenario is that document is loaded on memory with estimated maximal
 * capacity. Document which size approaches this limit (or passes the boundary
 * completely) is expanded further in memory.
 * <p>
 * Document is optimized towards memory usage rather than user-friendliness.
 * Every overwriting (replacing) region of elf is shifting its tail part which
 * may result in slowing down of elf modification.
 * <p>
 *
 */
public class ReadWriteBuffer extends AbstractBuffer {

	/** Length of buffer, used to separate effective length and real capacity */
	int length;

	/** Current endianness of document */
	ByteOrder order;

	/**
	 * Constructs byte document representing elf. The contents of stream are
	 * copied into document to enable editing.
	 *
	 * @param f
	 *            file to read content from
	 * @param sizeEst
	 *            estimated size of data on disk (upper limit for buffer). The
	 *            size affects only initial allocation of data, eventually data
	 *            is resized if it passes limit.
	 * @throws IOException
	 *             if reading of data from file failed
	 */
	public ReadWriteBuffer(File f, long sizeEst) throws IOException {
		// The initial capacity is 20% above the larger of the estimate and the file length. For
		// example, a 1000-byte file with an estimate of 800 gets 1200 bytes.
		FileInputStream fis = new FileInputStream(f);

		FileChannel fc = fis.getChannel();

		long needed = Math.max(sizeEst, f.length());
		this.buff = ByteBuffer.allocate(0);

		// length is still 0 here, so nothing is copied and the position stays 0. The file is
		// therefore read into the start of the buffer.
		resizeBuffer(needed);

		fc.read(buff);
		length = (int) f.length();
		fc.force(false);
		fc.close();
	}

	@Override
	public void replace(long offset, int len, ByteBuffer b) {
		// Example: with length 100, offset 10, len 4 and 6 new bytes, the 86-byte tail is moved 2
		// bytes on and length becomes 102.
		int insertLength = b.remaining();
		// Writing at or past the end only appends, so no region is notified.
		boolean update = offset < length;

		buff.limit(length);
		buff.position((int) (offset + len));

		// The tail after the replaced range is copied before resizing or writing, because the new
		// bytes may overwrite it in place.
		ByteBuffer copy = ByteBuffer.allocate(buff.remaining());
		copy.put(buff);
		copy.rewind();

		int adjust = insertLength - len;
		long needed = length + adjust;
		if (needed > buff.capacity()) {
			resizeBuffer(needed);
		}
		// The limit is opened to full capacity so that the writes can pass the old length.
		buff.limit(buff.capacity());
		buff.position((int) offset);
		buff.put(b);
		buff.put(copy);
		length += adjust;

		if (update) {
			// Regions move their bounds first, then dependents are notified; the interface
			// requires this order.
			root.marksUpdate(offset, len, insertLength);
			root.changeUpdate(offset, len, insertLength);
		}
	}

	/**
	 * Resizes the bytebuffer to make sure that buffer has enough to fit
	 * additional data. Size of buffer is increased with 20%.
	 *
	 * @param needed
	 *            minimal needed size.
	 */
	protected void resizeBuffer(long needed) {
		// The capacity grows to 120% of the minimum needed; only the first length bytes are
		// carried over.
		int newSize = (int) (needed * 1.2);
		// resize bytebuffer
		buff.position(0);
		buff.limit(length);
		ByteBuffer old = buff;
		buff = ByteBuffer.allocate(newSize);
		buff.order(old.order());
		buff.put(old);

		// invalidate region buffers mapped over the old bytebuffer
		if (this.root != null)
			this.root.marksUpdate(0, length, length);
	}

	/**
	 * Nothing needs releasing: the channel was closed in the constructor and the data lives on the
	 * heap.
	 */
	public void close() throws IOException {
		// do nothing, buffer file is backed up in memory buffer
	}

	@Override
	public int getLength() {
		return length;
	}

}
