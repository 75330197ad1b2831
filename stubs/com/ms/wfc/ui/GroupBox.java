/*
 * Stand-in for WFC (com.ms.wfc.ui.GroupBox) over Swing: a titled frame around its child controls.
 */
package com.ms.wfc.ui;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class GroupBox extends Control {
	private final TitledBorder border = new TitledBorder("");

	public GroupBox() {
		super(new JPanel(null));
		peer.setBorder(border);
	}

	public void setText(String text) {
		super.setText(text);
		border.setTitle(text);
		peer.repaint();
	}
}
