/*
 * Stand-in for WFC (com.ms.wfc.ui.StatusBarPanel) over Swing: a panel of a status bar, which keeps
 * its text, alignment and width. The project puts none on a form.
 */
package com.ms.wfc.ui;

public class StatusBarPanel {
	private String text = "";
	private int alignment;
	private int width = 100;

	public void setText(String text) {
		this.text = text;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
