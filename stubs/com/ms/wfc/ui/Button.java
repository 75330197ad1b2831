/*
 * Stand-in for WFC (com.ms.wfc.ui.Button) over Swing: a push button. A button with a dialog
 * result closes the form shown by showDialog with that result.
 */
package com.ms.wfc.ui;

import javax.swing.JButton;

public class Button extends Control {
	public Button() {
		super(new JButton());
	}

	public void setDialogResult(int result) {
		((JButton) peer).addActionListener(a -> {
			Form form = (Form) Control.of(javax.swing.SwingUtilities.getRootPane(peer).getContentPane());
			form.endDialog(result);
		});
	}
}
