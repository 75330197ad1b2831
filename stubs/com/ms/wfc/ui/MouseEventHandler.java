/*
 * Stand-in for WFC (com.ms.wfc.ui.MouseEventHandler) over Swing: calls the named method
 * (Object sender, MouseEvent e) of the target.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class MouseEventHandler extends EventHandler {
	public MouseEventHandler(Object target, String methodName) {
		super(target, methodName);
	}
}
