/*
 * Implements ILocation's write, read and getValue on top of the region list returned by
 * locations(context). getValue sums each region's byte length and allocates a buffer of that size
 * from the context's memory. It then concatenates the region values and rewinds the buffer so it
 * can be read from the start.
 */
package com.torrazo.binary.dwarf.internal;

import com.torrazo.binary.dwarf.die.ILocation;
import com.torrazo.binary.types.IRegion;

import java.nio.ByteBuffer;
import java.util.List;

public abstract class AbstractLocation implements ILocation
{
	@Override
	public void write(ByteBuffer b, ILocationContext context) throws Exception 
	{
		List<IRegion> locs = locations(context);
		int nleft = b.remaining();
		for (IRegion loc : locs) {
			if (nleft == 0)
				break;
			int len = (int)loc.getLength();
			// A region of length zero takes all the remaining space; for example, with 8 bytes
			// left it writes 8 bytes and the loop then stops.
			len = len == 0 ? nleft : len;
			b.limit(b.position()+len);
			loc.write(loc.getStart(), b);
			nleft -= len;
		}
	}

	@Override
	public void read(ByteBuffer b, ILocationContext context) throws Exception 
	{
		List<IRegion> locs = locations(context);
		for (IRegion loc : locs) 
			b.put(loc.getValue());
	}

	@Override
	public ByteBuffer getValue(ILocationContext context) throws Exception 
	{
		List<IRegion> locs = locations(context);
		int len = 0;
		for (IRegion r : locs) 
			len += r.getLengthInBytes();
		ByteBuffer b = context.getMemory().createBuffer(len);
		for (IRegion loc : locs) 
			b.put(loc.getValue());
		b.rewind();
		return b;
	}
}
