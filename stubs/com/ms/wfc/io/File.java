/*
 * Stand-in for WFC (com.ms.wfc.io.File) over Swing: a file in the working directory. Mode 2
 * (create) makes or overwrites the file for writing; openRead opens an existing one.
 */
package com.ms.wfc.io;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * Wraps a RandomAccessFile. The constructor opens it read-write and truncates it for mode 2;
 * openRead opens it read-only. Each I/O failure becomes an UncheckedIOException.
 */
public class File extends DataStream {
	private final RandomAccessFile file;

	public File(String name, int mode) {
		try {
			file = new RandomAccessFile(name, "rw");
			if (mode == 2) file.setLength(0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private File(RandomAccessFile file) {
		this.file = file;
	}

	public static boolean exists(String name) {
		return new java.io.File(name).exists();
	}

	public static File openRead(String name) {
		try {
			return new File(new RandomAccessFile(name, "r"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public long getLength() {
		try {
			return file.length();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void close() {
		try {
			file.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	byte[] readBytes(int count) {
		byte[] bytes = new byte[count];
		try {
			file.readFully(bytes);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bytes;
	}

	void writeBytes(byte[] bytes) {
		try {
			file.write(bytes);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
