package com.torrazo.binary.elf.internal.buffer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Implementation of document which is read-only. All modifications will throw an
 * exception. Buffer is used to read document fast and efficient.
 * <p>
 * Buffer is based on a  file on local filesystem which is mapped
 * to bytebuffer on file device.
 *
 */
public class ReadOnlyBuffer extends AbstractBuffer {

	/** File channel */
	private FileChannel fc;

	/**
	 * Creates readonly file buffer. File has to exist on local file system.
	 *
	 * @param f
	 *            file to map.
	 * @throws IOException
	 *             if file (fc) cannot be accessed.
	 */
	public ReadOnlyBuffer(File f) throws IOException {
		// The file is mapped read-only over its whole length, so the document length equals the
		// file length. The mapping stays valid after the channel is closed.
		FileInputStream fis = new FileInputStream(f);
		this.fc = fis.getChannel();
		this.buff = fc.map(FileChannel.MapMode.READ_ONLY, 0, f.length());
	}

	@Override
	public int getLength() {
		// The capacity of the mapping is the file length.
		return buff.capacity();
	}

	@Override
	public void replace(long offset, int len, ByteBuffer b) {
		// Every modification is rejected, whatever the arguments.
		throw new IllegalArgumentException("Read-only file");
	}

	@Override
	public void close() throws IOException {
		fc.close();
	}
}
