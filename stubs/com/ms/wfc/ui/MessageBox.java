/*
 * Stand-in for WFC (com.ms.wfc.ui.MessageBox) over Swing: a modal message with an OK button; style
 * 16 shows the error icon, 48 the warning icon, 64 the information icon. Returns 1 (OK).
 */
package com.ms.wfc.ui;

import javax.swing.JOptionPane;

public class MessageBox {
	public static int show(Control owner, String text, String caption, int style) {
		int icon = (style & 0xF0) == 16 ? JOptionPane.ERROR_MESSAGE
				: (style & 0xF0) == 48 ? JOptionPane.WARNING_MESSAGE
				: (style & 0xF0) == 64 ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.PLAIN_MESSAGE;
		JOptionPane.showMessageDialog(owner == null ? null : owner.peer, text, caption, icon);
		return 1;
	}

	public static int show(String text, String caption, int style) {
		return show(null, text, caption, style);
	}
}
