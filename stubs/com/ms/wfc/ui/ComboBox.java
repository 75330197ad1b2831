/*
 * Stand-in for WFC (com.ms.wfc.ui.ComboBox) over Swing: a list of items, one selected (index -1
 * when none). selectedIndexChanged fires only when the index changes, by the user or the code;
 * adding and removing items selects nothing and fires nothing.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ComboBox extends Control {
	/**
	 * Равные значения в списке - разные элементы, поэтому сравнение по ссылке.
	 */
	private static final class Item {
		final Object value;

		Item(Object value) {
			this.value = value;
		}

		public String toString() {
			return String.valueOf(value);
		}
	}

	private final DefaultComboBoxModel<Item> items = new DefaultComboBoxModel<>();
	private final List<EventHandler> changed = new ArrayList<>();
	private int selected = -1;
	private boolean quiet;

	public ComboBox() {
		super(new JComboBox<Item>());
		JComboBox<?> combo = (JComboBox<?>) peer;
		combo.setModel((DefaultComboBoxModel) items);
		// Без полей вокруг текста, как в поле списка WFC.
		((javax.swing.JComponent) combo.getRenderer()).setBorder(null);
		combo.addActionListener(a -> {
			if (!quiet) select(combo.getSelectedIndex());
		});
	}

	/**
	 * Стиль 2 - список без ввода текста.
	 */
	public void setStyle(int style) {
		((JComboBox<?>) peer).setEditable(style != 2);
	}

	public void setItems(Object[] values) {
		removeAll();
		for (Object v : values) addItem(v);
	}

	public void addItem(Object value) {
		items.insertElementAt(new Item(value), items.getSize());
	}

	public void removeAll() {
		quiet = true;
		items.removeAllElements();
		quiet = false;
		selected = -1;
	}

	/**
	 * Swing перерисовывает список после изменений сам.
	 */
	public void beginUpdate() {
	}

	public void endUpdate() {
	}

	public int getItemCount() {
		return items.getSize();
	}

	public Object getSelectedItem() {
		return selected < 0 ? null : items.getElementAt(selected).value;
	}

	public int getSelectedIndex() {
		return selected;
	}

	public void setSelectedIndex(int index) {
		quiet = true;
		try {
			((JComboBox<?>) peer).setSelectedIndex(index);
		} finally {
			quiet = false;
		}
		select(index);
	}

	public void addOnSelectedIndexChanged(EventHandler handler) {
		changed.add(handler);
	}

	private void select(int index) {
		if (index == selected) return;
		selected = index;
		for (EventHandler h : changed) h.invoke(this, new Event());
	}
}
