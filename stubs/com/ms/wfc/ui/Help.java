/*
 * Stand-in for WFC (com.ms.wfc.ui.Help) over Swing: opens a help file, relative to the working
 * directory, with the desktop's viewer; a missing file is reported in a message box.
 */
package com.ms.wfc.ui;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

public class Help {
	public static void showHelp(Control owner, String path) {
		File file = new File(path.replace('\\', File.separatorChar));
		if (!file.exists()) {
			MessageBox.show(owner, "Файл справки не найден: " + path, "Справка", 48);
			return;
		}
		try {
			Desktop.getDesktop().open(file);
		} catch (IOException | UnsupportedOperationException e) {
			MessageBox.show(owner, "Не удалось открыть справку " + path + ": " + e.getMessage(), "Справка", 16);
		}
	}
}
