/*
 * Stand-in for WFC (com.ms.wfc.ui.MainMenu) over Swing: the menu bar of a form.
 */
package com.ms.wfc.ui;

import javax.swing.JMenuBar;

public class MainMenu {
	private MenuItem[] items = new MenuItem[0];

	public void setMenuItems(MenuItem[] items) {
		this.items = items;
	}

	JMenuBar build() {
		JMenuBar bar = new JMenuBar();
		for (MenuItem item : items) bar.add(item.build(true));
		return bar;
	}
}
