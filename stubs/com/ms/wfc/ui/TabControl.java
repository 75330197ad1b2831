/*
 * Stand-in for WFC (com.ms.wfc.ui.TabControl) over Swing: pages with headers along the top. With
 * size mode 2 (fixed) every header is exactly the item size, the first starting at the control's
 * top-left corner, so a form can hit-test them itself.
 */
package com.ms.wfc.ui;

import java.awt.FontMetrics;
import java.awt.Insets;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class TabControl extends Control {
	private Point itemSize = new Point(0, 0);
	private int sizeMode;
	private int pendingIndex = -1;

	private final class FixedTabs extends BasicTabbedPaneUI {
		protected void installDefaults() {
			super.installDefaults();
			tabAreaInsets = new Insets(0, 0, 0, 0);
			selectedTabPadInsets = new Insets(0, 0, 0, 0);
		}

		protected int calculateTabWidth(int placement, int index, FontMetrics metrics) {
			return sizeMode == 2 ? itemSize.x : super.calculateTabWidth(placement, index, metrics);
		}

		protected int calculateTabHeight(int placement, int index, int fontHeight) {
			return sizeMode == 2 ? itemSize.y : super.calculateTabHeight(placement, index, fontHeight);
		}
	}

	public TabControl() {
		super(new JTabbedPane());
		tabs().setUI(new FixedTabs());
	}

	private JTabbedPane tabs() {
		return (JTabbedPane) peer;
	}

	public void setItemSize(Point size) {
		itemSize = size;
		peer.revalidate();
	}

	public Point getItemSize() {
		return itemSize;
	}

	public void setSizeMode(int mode) {
		sizeMode = mode;
		peer.revalidate();
	}

	public void setNewControls(Control[] pages) {
		tabs().removeAll();
		for (Control page : pages) tabs().addTab(page.getText(), page.peer);
		if (pendingIndex >= 0) setSelectedIndex(pendingIndex);
	}

	/**
	 * Номер страницы, заданный до добавления страниц, применяется при их добавлении.
	 */
	public void setSelectedIndex(int index) {
		pendingIndex = index;
		if (index < tabs().getTabCount()) tabs().setSelectedIndex(index);
	}

	public int getSelectedIndex() {
		return tabs().getSelectedIndex();
	}
}
