/*
 * Stand-in for WFC (com.ms.wfc.io.DataStream) over Swing: reads and writes text as "ANSI" bytes,
 * the Cyrillic code page windows-1251.
 */
package com.ms.wfc.io;

import java.nio.charset.Charset;

public abstract class DataStream {
	private static final Charset ANSI = Charset.forName("windows-1251");

	abstract byte[] readBytes(int count);

	abstract void writeBytes(byte[] bytes);

	public String readStringCharsAnsi(int count) {
		return new String(readBytes(count), ANSI);
	}

	public void writeStringCharsAnsi(String s) {
		writeBytes(s.getBytes(ANSI));
	}
}
