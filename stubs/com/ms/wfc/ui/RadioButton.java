/*
 * Stand-in for WFC (com.ms.wfc.ui.RadioButton) over Swing: checking one radio button unchecks the
 * others on the same parent.
 */
package com.ms.wfc.ui;

import javax.swing.JRadioButton;

public class RadioButton extends CheckControl {
	public RadioButton() {
		super(new JRadioButton());
	}
}
