package com.torrazo.binary.elf.internal.buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Region which consist of homogenouos elements, that have same size and alignment.
 * <p>
 * Region is used to emulate array of regions. Array has its own buffer, its
 * underlying elements does not have own buffers, they map part of this array's
 * buffer to access array elements.
 *
 * @param <T>
 *            Type of elements in the array
 */
public class CompositeRegion<T extends Region> extends Region {

	/**
	 * Created on the first addRegions call; while it is null the region has no elements.
	 */
	private List<T> table;

	/**
	 * Creates composite region. Composite region is created to hold series of
	 * elements with same size and alignment.
	 *
	 * @param doc
	 *            document
	 * @param pos
	 *            start position of elements array.
	 * @param len
	 *            length of elements array.
	 */
	public CompositeRegion(IBufferDocument doc, long pos, int len) {
		super(doc, pos, len);
	}

	/**
	 * Returns all elements of composite region
	 *
	 *
	 * @return list of elements, empty list if no elements are added with
	 *         {@link #addRegions(List)}.
	 */
	public List<T> getElements() {
		// The returned list cannot be modified; elements change only through addRegions and
		// removeRegions.
		if (this.table == null) {
			return Collections.<T> emptyList();
		}
		return Collections.unmodifiableList(this.table);
	}

	/**
	 * Adds series of elements to the array
	 *
	 * @param regions
	 *            elements to add
	 */
	public void addRegions(List<T> regions) {
		// Duplicates are kept. The table is sorted by start offset again after every addition, so
		// it stays ordered regardless of input order.
		if (this.table == null) {
			this.table = new ArrayList<T>(regions.size());
		}
		this.table.addAll(regions);
		Collections.sort(this.table, regionSorter);
	}

	/**
	 * Removes regions from sub-regions.
	 *
	 * @param regions
	 *            region
	 */
	public void removeRegions(List<T> regions) {
		// removeAll drops every element equal to one in the argument, including duplicates.
		if (this.table != null) {
			this.table.removeAll(regions);
		}
	}

	/**
	 * Sub regions of composite region are its elements.
	 *
	 * @return all elements of composite region
	 */
	@Override
	public List<IMutableRegion> getMutableSubRegions() {
		// A new list is returned, so iterating it during an update is unaffected by later
		// additions or removals.
		return new ArrayList<IMutableRegion>(getElements());
	}

	/**
	 * Orders regions by ascending start offset.
	 */
	private static Comparator<IRegion> regionSorter = new Comparator<IRegion>() {
		@Override
		public int compare(IRegion o1, IRegion o2) {
			return (int) (o1.getStart() - o2.getStart());
		}
	};
}
