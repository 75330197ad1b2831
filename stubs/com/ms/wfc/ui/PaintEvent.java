/*
 * Stand-in for WFC (com.ms.wfc.ui.PaintEvent) over Swing: a control is being redrawn; its handler
 * draws through the control's createGraphics.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class PaintEvent extends Event {
}
