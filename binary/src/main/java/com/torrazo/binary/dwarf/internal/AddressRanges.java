package com.torrazo.binary.dwarf.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A class that contains information about address ranges as they pertain to individual
 *  <code>compilation units</code>.
 *
 */
public class AddressRanges 
{
	private List<AddressInfo> ranges = new ArrayList<AddressInfo>();
	
	/**
	 * Reads every .debug_aranges set and sorts all tuples by start address so lookups can use
	 * binary search.
	 */
	AddressRanges(ByteBuffer debug_aranges)
	{
		// Combined set of address ranges from every
		//   .debug_aranges set of arange tuples
		Header h = new Header();
		while(debug_aranges.hasRemaining()) {
			debug_aranges.mark();
			readHeader(debug_aranges, h);

			while(addRange(debug_aranges, h))
				;

			// Jumps from the set's start by unit_length plus the 4-byte length field itself. For
			// example, unit_length 28 moves 32 bytes, whatever addRange consumed.
			debug_aranges.reset();
			debug_aranges.position(debug_aranges.position()+h.unit_length+4);
		}
		
		Collections.sort(ranges);
	}

	/** Return the offset to the <code>CompilationUnit</code> Header for the provided address.
	 *  
	 * @param addr The address
	 * @return The offset, or -1 if the address is not mapped.
	 */
	public int getCompilationUnitOffset(long addr)
	{
		// On a miss, binarySearch returns -(insertion point)-1, and abs minus 2 picks the range
		// starting just below addr. For example, starts 0x100 and 0x200 with addr 0x150 give -2,
		// then 0.
		int i = Collections.binarySearch(ranges, new AddressInfo(addr));
		if (i < 0)
			i = Math.abs(i)-2;
		// i is -1 when addr lies below every start.
		if (i < ranges.size() && i>=0) {
			AddressInfo info = ranges.get(i);
			return info.containsAddress(addr) ? 
					info.getCompilationUnitOffset() : 
					-1;
		}
		return -1;
	}
	
	void readHeader(ByteBuffer buff, Header h)
	{
		h.unit_length = buff.getInt();
		h.version = buff.getShort()&0xFFFF;
		h.debug_info_offset = buff.getInt();
		h.address_size = buff.get()&0xFF;
		h.segment_size = buff.get()&0xFF;
		// The 12 header bytes plus these 4 bring the first tuple to offset 16.
		buff.getInt();  // padding
	}
	
	boolean addRange(ByteBuffer buff, Header h)
	{
		// Address and length are always read as 4 bytes each, whatever address_size says. A 0,0
		// pair ends the set.
		long address = buff.getInt()&0xFFFFFFFFL;
		int length = buff.getInt();
		if (address == 0 && length == 0)
			return false;
		
		ranges.add(new AddressInfo(address, length, h.debug_info_offset));
		return true;
		
	}
	
	static class AddressInfo implements java.lang.Comparable<AddressInfo>
	{
		private final long address;
		private final int length;
		private final int cuOffset;
		
		AddressInfo(long address)
		{
			this(address, -1, -1);
		}
		AddressInfo(long address, int length, int cuOffset)
		{
			this.address = address;
			this.length = length;
			this.cuOffset = cuOffset;
		}
		@Override
		public int compareTo(AddressInfo rhs) {
			return Long.compare(address, rhs.address);
		}
		
		public boolean containsAddress(long addr) {
			return addr >= address && addr < (address+length);
		}
		
		public int getCompilationUnitOffset() {
			return cuOffset;
		}
	}

	/** This class represents the <code>.debug_aranges</code> Header structure.
	 *
	 */
	static class Header
	{
		int unit_length;
		int version;
		int debug_info_offset;
		int address_size;
		int segment_size;
	}
}
