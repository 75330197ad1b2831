/*
 * Stand-in for WFC (com.ms.wfc.ui.Color) over Swing: a colour, with the named and system colours
 * that the project uses.
 */
package com.ms.wfc.ui;

import java.awt.SystemColor;

public final class Color {
	public static final Color BLACK = new Color(java.awt.Color.BLACK);
	public static final Color WHITE = new Color(java.awt.Color.WHITE);
	public static final Color CONTROL = new Color(SystemColor.control);
	public static final Color INACTIVEBORDER = new Color(SystemColor.inactiveCaptionBorder);

	final java.awt.Color awt;

	Color(java.awt.Color awt) {
		this.awt = awt;
	}
}
