/*
 * Stand-in for WFC (com.ms.wfc.ui.Point) over Swing: a point or a size in pixels.
 */
package com.ms.wfc.ui;

public class Point {
	public int x;
	public int y;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
