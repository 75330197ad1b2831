/*
 * Stand-in for WFC (com.ms.wfc.ui.ToolTip) over Swing: tips of controls, with line breaks, shown
 * while the tool tip is active; the delays are those of Swing's one tool tip manager.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Container;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.ToolTipManager;

public class ToolTip {
	private final Map<Control, String> tips = new LinkedHashMap<>();
	private boolean active = true;

	public ToolTip(Container container) {
	}

	public void setAutoPopDelay(int ms) {
		ToolTipManager.sharedInstance().setDismissDelay(ms);
	}

	public void setInitialDelay(int ms) {
		ToolTipManager.sharedInstance().setInitialDelay(ms);
	}

	public void setReshowDelay(int ms) {
		ToolTipManager.sharedInstance().setReshowDelay(ms);
	}

	public void setActivate(boolean active) {
		this.active = active;
		for (Map.Entry<Control, String> tip : tips.entrySet()) show(tip.getKey(), tip.getValue());
	}

	public void setToolTip(Control control, String text) {
		tips.put(control, text);
		show(control, text);
	}

	private void show(Control control, String text) {
		String html = text.replace("&", "&amp;").replace("<", "&lt;").replace("\r\n", "<br>");
		control.peer.setToolTipText(active ? "<html>" + html + "</html>" : null);
	}
}
