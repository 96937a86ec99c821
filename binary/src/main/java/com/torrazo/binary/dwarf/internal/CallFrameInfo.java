package com.torrazo.binary.dwarf.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class that contains information about virtual unwind rules as
 *   they pertain to individual <em>call frames</em>.
 *   These rules pertain exclusively to registers. 
 *   
 *   The <code>.debug_frame</code> section holds <em>Common Information Entry (CIE)</em> 
 *   records and <em>Frame Description Entry (FDE)</em> records.  
 *   
 *   <code>Note:</code> This parser does NOT implement the DWARF .eh_frame extension.
 */
public class CallFrameInfo
{
	private int CIE_ID = -1;
	private Map<Integer,CommonInformationEntry> cieMap = new HashMap<Integer,CommonInformationEntry>();
	private final List<FrameDescriptionEntry> fdeList = new ArrayList<FrameDescriptionEntry>();
	static final long MASK32 = 0xFFFFFFFFL;
	
	/**
	 * Splits .debug_frame into CIE and FDE records. CIEs are keyed by their section offset, which
	 * is what an FDE's CIE_pointer holds.
	 */
	CallFrameInfo(ByteBuffer debug_frame)
	{
		while (debug_frame.hasRemaining()) {
			// Get the length (32 bits)
			debug_frame.mark();
			// The length field excludes itself, so 4 is added. reset() undoes the peek so the
			// slice starts at the length field.
			int len = debug_frame.getInt()+4;
			int id = debug_frame.getInt();
			debug_frame.reset();
			ByteBuffer buff = ParseUtil.createSlice(debug_frame, len);
			
			if (id == CIE_ID) {
				CommonInformationEntry cie = new CommonInformationEntry(buff);
				cieMap.put(new Integer(debug_frame.position()),cie);
			} else {
				fdeList.add(new FrameDescriptionEntry(buff, debug_frame.position()));
			}
			// Advances past the whole record, including any bytes the entry parsers left unread.
			debug_frame.position(debug_frame.position()+len);
		}
		Collections.sort(fdeList);
	}
	 	
	/** Returns the <code>FrameDescriptionEntry</code> for the supplied address.  
	 * 
	 * @param addr The address
	 * @return The Frame Description Entry or <code>null</code> if it cannot be found 
	 *    for the address.
	 */
	public FrameDescriptionEntry getFrameForAddress(long addr)
	{
		FrameDescriptionEntry key = new FrameDescriptionEntry(addr);
		int index = Collections.binarySearch(fdeList, key);
		// On a miss, abs(index+1) is the insertion point. The entry there is returned only if it
		// contains addr.
		index = (index < 0)? Math.abs(index+1) : index; 
		if (index < fdeList.size()) {
			FrameDescriptionEntry fde = fdeList.get(index);
			if (fde.containsAddress(addr))
				return fde;
		}
		return null;
	}
	

	CommonInformationEntry getCIE(int offset)
	{
		return cieMap.get(offset);
	}
	
	static class CommonInformationEntry
	{
		int offset;
		int length;
		int version;
		String augmentation;
		int code_alignment_factor;
		int data_alignment_factor;
		int return_address_register;
		ByteBuffer initial_instructions;
		
		CommonInformationEntry(ByteBuffer buff)
		{
			offset = buff.position();
			length = (int)(buff.getInt()&MASK32);
			buff.getInt();  // CIE id
			version = buff.get()&0xFF;
			StringBuffer sbuff = new StringBuffer();
			// The augmentation string is read one byte per char up to its terminating NUL.
			char c = (char)buff.get();
			while (c != 0) {
				sbuff.append(c);
				c = (char)buff.get();
			}
			augmentation = sbuff.toString();
			// Code alignment is unsigned LEB128, while data alignment is signed and may be
			// negative.
			code_alignment_factor = (int)ParseUtil.read_unsigned_leb128(buff);
			data_alignment_factor = (int)ParseUtil.read_signed_leb128(buff);
			return_address_register = buff.get()&0xFF;
			// All bytes after the fixed fields are kept as the initial instructions.
			int len = buff.limit()-buff.position();
			initial_instructions = ParseUtil.createSlice(buff, len);
		}
	}
	
	/**
	 * An inner class, so getCommonInformationEntry can reach the enclosing cieMap.
	 */
	class FrameDescriptionEntry implements java.lang.Comparable<FrameDescriptionEntry>
	{
		int offset;
		int length;
		int CIE_pointer;
		long initial_location;
		long address_range;
		ByteBuffer instructions;
		
		/**
		 * Search key only; just the start address is set and the range stays 0.
		 */
		FrameDescriptionEntry(long addr)
		{
			initial_location = addr;
		}
		
		FrameDescriptionEntry(ByteBuffer buff, int offset)
		{
			this.offset = offset;
			length = buff.getInt();
			CIE_pointer = buff.getInt();
			// Start and range are read as 4 bytes each.
			initial_location = buff.getInt()&MASK32;
			address_range = buff.getInt()&MASK32;
			int len = buff.limit()-buff.position();;
			instructions = ParseUtil.createSlice(buff, len);
		}
		
		public boolean containsAddress(long addr)
		{
			return addr >= initial_location && addr < (initial_location+address_range);
		}

		/**
		 * Returns 0 when rhs's start lies in this entry's range, so a key address inside an entry
		 * matches it. Otherwise it returns the sign of rhs minus this, so sorting puts higher start
		 * addresses first and binarySearch uses the same order.
		 */
		@Override
		public int compareTo(FrameDescriptionEntry rhs) {
			if (rhs.initial_location >= initial_location && rhs.initial_location < (initial_location+address_range))
				return 0;
			else
				return Long.signum(rhs.initial_location-initial_location);
		}
		
		/**
		 * Null when no CIE was recorded at CIE_pointer.
		 */
		public CommonInformationEntry getCommonInformationEntry()
		{
			return getCIE(CIE_pointer);
		}
		
	}
}
