/*
 * Stand-in for WFC (com.ms.wfc.ui.Rectangle) over Swing: a rectangle in pixels.
 */
package com.ms.wfc.ui;

public class Rectangle {
	public int x;
	public int y;
	public int width;
	public int height;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
