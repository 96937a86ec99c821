package com.torrazo.binary.elf.internal.buffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements contiguous region of document.
 *
 */
public class Region implements IMutableRegion {

	/** Mask of 32-bit unsigned value */
	protected static final long MASK32 = 0xFFFFFFFFL;

	/** Mask of 16-bit unsigned value */
	protected static final int MASK16 = 0xFFFF;

	/** Mask of 8-bit unsigned value */
	protected static final int MASK8 = 0xFF;

	final protected IBufferDocument doc;

	/** Position of the region inside document */
	long pos;

	/** Length of type */
	int len;

	/** Contiguous buffer of region */
	private ByteBuffer buff;

	protected Region(IBufferDocument doc, long pos, int len) {
		this.doc = doc;
		this.pos = pos;
		this.len = len;
	}

	public IBufferDocument getDocument() {
		return doc;
	}

	public final List<IRegion> getSubRegions() {
		return new ArrayList<IRegion>(getMutableSubRegions());
	}

	public List<IMutableRegion> getMutableSubRegions() {
		return Collections.<IMutableRegion> emptyList();
	}

	/**
	 * Example: a region at 100 with length 20. A change at 50 from 4 to 10 bytes moves it to 106.
	 * A change at 110 grows it to 26, and so does one that replaces bytes from 100 on. An
	 * insertion exactly at the start moves the region; one exactly at the end counts as inside.
	 * Any match drops the cached buffer so it is remapped on next access. resizeBuffer passes
	 * offset 0 with no size change, which drops every buffer without moving anything.
	 */
	public void marksUpdate(long offset, int lenBefore, int lenAfter) {
		int adjust = lenAfter - lenBefore;
		if (offset < this.pos || (offset == this.pos && lenBefore == 0)) {
			this.pos += adjust;
			// position of section changed, invalidate previously mapped
			// bytebuffer and map new one on update
			buff = null;
		} else if (offset < getEnd() || (offset == getEnd() && lenBefore == 0)) {
			len += adjust;
			buff = null;
		}

		// update all subregions of type
		for (IMutableRegion mr : getMutableSubRegions()) {
			mr.marksUpdate(offset, lenBefore, lenAfter);
		}
	}

	/**
	 * The notification is forwarded to subregions only when the change lies at or before this
	 * region's start, or inside it with a size change. The cached buffer is not touched here.
	 */
	public void changeUpdate(long offset, int lenBefore, int lenAfter) {
		int adjust = lenAfter - lenBefore;
		boolean changed = false;
		if (offset <= this.pos) {
			changed = true;
		} else if (offset > pos && offset <= getEnd()) {
			if (adjust != 0) {
				changed = true;
			}
		}
		if (changed) {
			for (IMutableRegion mr : getMutableSubRegions()) {
				mr.changeUpdate(offset, lenBefore, lenAfter);
			}
		}
	}

	public long getStart() {
		return pos;
	}

	public long getEnd() {
		return pos + len;
	}

	public int getLength() {
		return len;
	}

	/**
	 * The buffer is mapped lazily and cached until marksUpdate clears it. The rewind resets the
	 * position shared by all callers; reads and writes here use absolute offsets.
	 */
	public ByteBuffer getBuffer() {
		if (buff == null) {
			buff = map();
		}
		buff.rewind();
		return buff;
	}

	/**
	 * Returns a new byte buffer over document. Default implementation returns the
	 * buffer over section. Default implementation assumes that section buffer is
	 * contiguous.
	 * <p>
	 * Subclasses can override this method to re-map the region and return a
	 * byte buffer with new size.
	 *
	 * @return byte buffer over document
	 */
	protected ByteBuffer map() {
		return doc.getBuffer(pos, len);
	}

	/**
	 * Writes an integer at offset <code>offs</code> value <code>value</code>.
	 * Byte-order of region determines endianness.
	 *
	 * @param offs
	 *            offset of integer data
	 * @param value
	 *            integer value
	 */
	protected void writeInt(int offs, int value) {
		// offs is relative to the region start, not the document.
		ByteBuffer b = getBuffer();
		b.putInt(offs, value);
	}

	/**
	 * Writes a short at offset <code>offs</code> value <code>value</code>.
	 * Byte-order of region determines endianness.
	 *
	 * @param offs
	 *            offset of short data
	 * @param value
	 *            short value
	 */
	protected void writeShort(int offs, short value) {
		ByteBuffer b = getBuffer();
		b.putShort(offs, value);
	}

	/**
	 * Reads an integer at offset <code>offs</code>. Byte-order of region
	 * determines endianness.
	 *
	 * @param offs
	 *            offset
	 * @return integer at offset
	 */
	protected int readInt(int offs) {
		ByteBuffer b = getBuffer();
		return b.getInt(offs);
	}

	/**
	 * Reads a short at offset <code>offs</code>. Byte-order of region
	 * determines endianness.
	 *
	 * @param offs
	 *            offset
	 * @return short at offset
	 */
	protected short readShort(int offs) {
		ByteBuffer b = getBuffer();
		return b.getShort(offs);
	}

	/**
	 * Reads a byte at offset <code>offs</code>.
	 *
	 * @param offs
	 *            offset
	 * @return byte at offset
	 */
	protected byte readByte(int offs) {
		ByteBuffer b = getBuffer();
		return b.get(offs);
	}
}
