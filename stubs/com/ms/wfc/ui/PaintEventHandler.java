/*
 * Stand-in for WFC (com.ms.wfc.ui.PaintEventHandler) over Swing: calls the named method
 * (Object sender, PaintEvent e) of the target.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class PaintEventHandler extends EventHandler {
	public PaintEventHandler(Object target, String methodName) {
		super(target, methodName);
	}
}
