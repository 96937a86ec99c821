package com.torrazo.binary.elf.internal.buffer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Abstract implementation for buffer interface. Controls all operations with byte buffers
 * and allows to replace, change size of document.
 * <p>
 * In the event when file changes its structure during modifications, buffer
 * rearranges its internal state and notifies all undelying {@link IRegion}s to
 * adjust their state.
 *
 */
public abstract class AbstractBuffer implements IBufferDocument {

	/** Document root */
	protected Region root;

	/** Bytes buffer */
	protected ByteBuffer buff;

	/**
	 * Writes bytes 0 to getLength() only, so spare capacity beyond the effective length is not
	 * saved. force(false) flushes the content but not the file metadata.
	 */
	@Override
	public void writeTo(File f) throws IOException {
		FileOutputStream out = new FileOutputStream(f);
		FileChannel fc = out.getChannel();
		try {
			buff.position(0);
			buff.limit(getLength());
			fc.write(buff);
			fc.force(false);
		} finally {
			fc.close();
		}
	}

	/**
	 * Replaces the region tree that receives update notifications when the buffer is resized or
	 * changed.
	 */
	public void setRoot(Region r) {
		this.root = r;
	}

	public IRegion getRoot() {
		return this.root;
	}

	/**
	 * The limit is set before the position so that the new position is checked against the new
	 * limit, not an older and shorter one. The slice shares content with the document but starts
	 * big-endian, so the document order is copied onto it. This call leaves the document buffer's
	 * position and limit changed.
	 */
	public ByteBuffer getBuffer(long offset, int len) {
		int limit = (int) offset + len;
		buff.limit(limit);
		buff.position((int) offset);
		ByteBuffer b = buff.slice();
		b.order(buff.order());
		return b;
	}

	public void setByteOrder(ByteOrder o) {
		buff.order(o);
	}

	public ByteOrder getByteOrder() {
		return buff.order();
	}

}
