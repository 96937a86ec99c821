/*
 * Opens an ELF file either for reading, over a read-only buffer, or for editing, over a read-write
 * buffer sized by the caller's estimate. Both paths return the same ELF implementation and differ
 * only in the buffer beneath it.
 */
package com.torrazo.binary.elf.internal;

import com.torrazo.binary.elf.ELFProvider;
import com.torrazo.binary.elf.IELF;
import com.torrazo.binary.elf.IMutableELF;
import com.torrazo.binary.elf.internal.buffer.ReadOnlyBuffer;
import com.torrazo.binary.elf.internal.buffer.ReadWriteBuffer;

import java.io.File;
import java.io.IOException;

public class Provider extends ELFProvider {

	@Override
	public IELF createELF(File f) throws IOException, IllegalArgumentException {
		return new ELF(f, new ReadOnlyBuffer(f));
	}

	@Override
	public IMutableELF editELF(File f, long estimatedSize)
			throws IOException, IllegalArgumentException {
		return new ELF(f, new ReadWriteBuffer(f, estimatedSize));
	}

}
