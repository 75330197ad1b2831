/*
 * Stand-in for WFC (com.ms.wfc.core.Container) over Swing: the designer's holder of non-visual
 * components. Swing releases their resources with the window, so dispose has nothing left to do.
 */
package com.ms.wfc.core;

public class Container {
	public void dispose() {
	}
}
