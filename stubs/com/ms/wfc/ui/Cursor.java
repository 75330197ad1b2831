/*
 * Stand-in for WFC (com.ms.wfc.ui.Cursor) over Swing: the mouse pointer shape of a control.
 */
package com.ms.wfc.ui;

public class Cursor {
	public static final Cursor ARROW = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);

	final java.awt.Cursor awt;

	private Cursor(int type) {
		awt = java.awt.Cursor.getPredefinedCursor(type);
	}
}
