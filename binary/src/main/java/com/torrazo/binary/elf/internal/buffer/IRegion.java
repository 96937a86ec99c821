package com.torrazo.binary.elf.internal.buffer;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Identifies contiguous region of document whch is used by one type of data.
 * Region of element is the part of document used to represent one element of
 * document (section, program header, symbol, etc.)
 * <p>
 * A region can be divided onto several subregions, each of which can be mapped
 * (lazily) to access underlying data. Region is used as a means to present
 * mutable part of document (part document which can be modified) and to place
 * rules on how updates on some regions affect contents of other regions are
 * stored in other regions (update overlaping/shifting bytes, update whole
 * document which results in change of all bytes within document, etc.).
 * <p>
 * Document is represented as a tree of regions. Each region can be detailed by
 * identifying specific subregions.
 */
public interface IRegion {

	/**
	 * Returns start address of region
	 *
	 * @return start address of region
	 */
	public long getStart();

	/**
	 * Returns end address of region.
	 * <p>
	 * End-address is gretaer by one to last address of region. If the start of
	 * region equals its end, region is empty (has a length of 0 bytes).
	 *
	 * @return address of non-included last address of region
	 */
	public long getEnd();

	/**
	 * Returns length of region
	 *
	 * @return length of region
	 */
	public int getLength();

	/**
	 * Returns the bytebuffer that contains data of this region
	 *
	 * @return bytebuffer underlying the region
	 */
	public ByteBuffer getBuffer();

	/**
	 * Returns regions that form subregions of this region. Region is partitioned
	 * onto subregions according to layout of underlying type.
	 *
	 * @return regions which represent subregions of this region
	 */
	public List<IRegion> getSubRegions();

}
