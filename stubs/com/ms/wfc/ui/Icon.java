/*
 * Stand-in for WFC (com.ms.wfc.ui.Icon) over Swing. The project's images are missing, so an icon
 * is a blank 32 x 32 placeholder.
 */
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;

public class Icon {
	final BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
}
