/*
 * Stand-in for WFC (com.ms.wfc.core.Event) over Swing: the argument of every event handler.
 */
package com.ms.wfc.core;

public class Event {
	public Event() {
	}
}
