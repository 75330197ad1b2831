/*
 * Stand-in for WFC (com.ms.wfc.ui.KeyEventHandler) over Swing: calls the named method
 * (Object sender, KeyEvent e) of the target.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class KeyEventHandler extends EventHandler {
	public KeyEventHandler(Object target, String methodName) {
		super(target, methodName);
	}
}
