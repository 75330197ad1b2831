/*
 * Stand-in for WFC (com.ms.wfc.core.CancelEvent) over Swing: a handler sets cancel to stop the
 * action, e.g. the closing of a form.
 */
package com.ms.wfc.core;

public class CancelEvent extends Event {
	public boolean cancel;
}
