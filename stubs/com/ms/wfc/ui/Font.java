/*
 * Stand-in for WFC (com.ms.wfc.ui.Font) over Swing: a font given by name, size and weight (700
 * and above is bold). A name that Java does not have falls back to its Dialog font.
 */
package com.ms.wfc.ui;

public class Font {
	final java.awt.Font awt;

	public Font(String name, float size, int units, int weight, boolean italic, boolean underline,
			boolean strikeout, int charSet, int pitchAndFamily) {
		int style = (weight >= 700 ? java.awt.Font.BOLD : java.awt.Font.PLAIN)
				| (italic ? java.awt.Font.ITALIC : 0);
		awt = new java.awt.Font(name, style, Math.round(size));
	}
}
