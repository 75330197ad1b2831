/*
 * Stand-in for WFC (com.ms.wfc.ui.PictureBox) over Swing: shows an image centred; border style 0
 * none, 1 a line, 2 sunken.
 */
package com.ms.wfc.ui;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

public class PictureBox extends Control {
	private int borderStyle;

	public PictureBox() {
		super(new JLabel());
		((JLabel) peer).setHorizontalAlignment(JLabel.CENTER);
	}

	public void setImage(Icon icon) {
		((JLabel) peer).setIcon(new ImageIcon(icon.image));
	}

	/**
	 * Изображение всегда по центру: заглушки картинок одного размера.
	 */
	public void setSizeMode(int mode) {
	}

	public void setBorderStyle(int style) {
		borderStyle = style;
		peer.setBorder(border(style));
	}

	public int getBorderStyle() {
		return borderStyle;
	}

	static javax.swing.border.Border border(int style) {
		if (style == 1) return BorderFactory.createLineBorder(java.awt.Color.BLACK);
		if (style == 2) return BorderFactory.createBevelBorder(BevelBorder.LOWERED);
		return null;
	}
}
