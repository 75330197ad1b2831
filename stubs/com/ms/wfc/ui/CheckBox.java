/*
 * Stand-in for WFC (com.ms.wfc.ui.CheckBox) over Swing: check state 0 is unchecked, any other
 * checked.
 */
package com.ms.wfc.ui;

import javax.swing.JCheckBox;

public class CheckBox extends CheckControl {
	public CheckBox() {
		super(new JCheckBox());
	}

	public void setCheckState(int state) {
		setChecked(state != 0);
	}
}
