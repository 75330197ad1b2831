/*
 * Stand-in for WFC (com.ms.wfc.ui.MenuItem) over Swing: an item with sub-items is a submenu; one
 * without is a command, shown with a check mark when checked. The Swing item is made when the
 * parent menu is built.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class MenuItem {
	private String text = "";
	private boolean checked;
	private MenuItem[] items = new MenuItem[0];
	private final List<EventHandler> click = new ArrayList<>();
	private JMenuItem swing;

	public void setText(String text) {
		this.text = text;
		if (swing != null) swing.setText(text);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		if (swing != null) swing.setSelected(checked);
	}

	/**
	 * Сочетания клавиш у пунктов не показываются.
	 */
	public void setShowShortcut(boolean show) {
	}

	public void addOnClick(EventHandler handler) {
		click.add(handler);
	}

	public void setMenuItems(MenuItem[] items) {
		this.items = items;
	}

	public MenuItem getMenuItem(int index) {
		return items[index];
	}

	/**
	 * Пункт Swing: подменю, команда в строке меню или команда с отметкой в подменю.
	 */
	JMenuItem build(boolean topLevel) {
		if (items.length > 0) {
			JMenu menu = new JMenu(text);
			for (MenuItem item : items) menu.add(item.build(false));
			swing = menu;
		} else {
			swing = topLevel ? new JMenuItem(text) : new JCheckBoxMenuItem(text, checked);
			swing.addActionListener(a -> {
				swing.setSelected(checked);
				for (EventHandler h : click) h.invoke(this, new Event());
			});
		}
		return swing;
	}
}
