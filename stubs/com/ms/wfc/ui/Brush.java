/*
 * Stand-in for WFC (com.ms.wfc.ui.Brush) over Swing: the colour that Graphics fills shapes with.
 */
package com.ms.wfc.ui;

public class Brush {
	final Color color;

	public Brush(Color color) {
		this.color = color;
	}
}
