/*
 * Stand-in for WFC over Swing: what CheckBox and RadioButton share. checkedChanged fires on a
 * click and on a change made by the code, also for the radio button that a group unchecks.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import javax.swing.JToggleButton;

abstract class CheckControl extends Control {
	CheckControl(JToggleButton button) {
		super(button);
	}

	public boolean getChecked() {
		return ((JToggleButton) peer).isSelected();
	}

	public void setChecked(boolean checked) {
		((JToggleButton) peer).setSelected(checked);
	}

	public void addOnCheckedChanged(EventHandler handler) {
		((JToggleButton) peer).addItemListener(e -> handler.invoke(this, new Event()));
	}
}
