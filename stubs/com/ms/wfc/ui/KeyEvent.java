/*
 * Stand-in for WFC (com.ms.wfc.ui.KeyEvent) over Swing: keyData is the key code (27 is Esc).
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class KeyEvent extends Event {
	public int keyData;

	public KeyEvent(int keyData) {
		this.keyData = keyData;
	}
}
