/*
 * Stand-in for WFC (com.ms.wfc.ui.Label) over Swing: a line of text; text align 0 left, 1 right,
 * 2 centre.
 */
package com.ms.wfc.ui;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Label extends Control {
	public Label() {
		super(new JLabel());
	}

	public void setText(String text) {
		super.setText(text);
		((JLabel) peer).setText(text);
	}

	public void setTextAlign(int align) {
		((JLabel) peer).setHorizontalAlignment(align == 1 ? SwingConstants.RIGHT
				: align == 2 ? SwingConstants.CENTER : SwingConstants.LEFT);
	}
}
