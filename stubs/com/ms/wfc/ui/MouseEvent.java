/*
 * Stand-in for WFC (com.ms.wfc.ui.MouseEvent) over Swing: x and y are in the client coordinates of
 * the control that receives the event.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class MouseEvent extends Event {
	public int x;
	public int y;

	public MouseEvent(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
