/*
 * Stand-in for WFC (com.ms.wfc.ui.Panel) over Swing: a plain area with child controls. What the
 * code draws through createGraphics stays in a backing image of the client area, which the panel
 * shows until the code draws again; the paint handlers run whenever Swing repaints the panel.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

public class Panel extends Control {
	private final List<EventHandler> paintHandlers = new ArrayList<>();
	private BufferedImage image;
	private boolean painting;

	private static final class Surface extends JPanel {
		Surface() {
			super(null);
		}

		protected void paintComponent(java.awt.Graphics g) {
			super.paintComponent(g);
			((Panel) Control.of(this)).paint(g);
		}
	}

	public Panel() {
		super(new Surface());
	}

	public void setBorderStyle(int style) {
		peer.setBorder(PictureBox.border(style));
	}

	public void addOnPaint(PaintEventHandler handler) {
		paintHandlers.add(handler);
	}

	public Graphics createGraphics() {
		return new Graphics(this);
	}

	/**
	 * Рисунок клиентской области; создаётся заново при смене размера.
	 */
	BufferedImage image() {
		Rectangle r = getClientRect();
		if (image == null || image.getWidth() != r.width || image.getHeight() != r.height)
			image = new BufferedImage(Math.max(r.width, 1), Math.max(r.height, 1), BufferedImage.TYPE_INT_ARGB);
		return image;
	}

	void changed() {
		if (!painting) peer.repaint();
	}

	private void paint(java.awt.Graphics g) {
		painting = true;
		try {
			for (EventHandler h : paintHandlers) h.invoke(this, new PaintEvent());
		} finally {
			painting = false;
		}
		Insets i = peer.getInsets();
		g.drawImage(image(), i.left, i.top, null);
	}
}
