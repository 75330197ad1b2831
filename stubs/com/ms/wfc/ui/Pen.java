/*
 * Stand-in for WFC (com.ms.wfc.ui.Pen) over Swing: the colour of outlines drawn by Graphics.
 */
package com.ms.wfc.ui;

public class Pen {
	final Color color;

	public Pen(Color color) {
		this.color = color;
	}
}
