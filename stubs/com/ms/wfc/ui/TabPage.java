/*
 * Stand-in for WFC (com.ms.wfc.ui.TabPage) over Swing: one page of a TabControl; its text is the
 * header. The tab control places the page itself.
 */
package com.ms.wfc.ui;

import javax.swing.JPanel;

public class TabPage extends Control {
	public TabPage() {
		super(new JPanel(null));
	}
}
