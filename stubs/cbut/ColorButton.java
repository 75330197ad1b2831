/*
 * Stand-in for the third-party colour button (cbut.ColorButton), over the WFC stand-in: it holds a
 * host colour number (0 black by default) and shows that colour on its face. A click opens a
 * palette of the host's colours 0-7; choosing one sets the number and fires colorChanged, closing
 * the palette without a choice changes nothing.
 */
package cbut;

import com.ms.wfc.ui.Button;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class ColorButton extends Button {
	private static final Color[] PALETTE = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
			Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

	private final List<ColorChangedHandler> handlers = new ArrayList<>();
	private int colorNumber;

	public ColorButton() {
		((JButton) peer).addActionListener(a -> choose());
		setColorNumber(0);
	}

	public void setColorNumber(int number) {
		colorNumber = number;
		((JButton) peer).setIcon(number >= 0 && number < PALETTE.length ? swatch(PALETTE[number], 80, 12) : null);
	}

	public int getColorNumber() {
		return colorNumber;
	}

	public void addOnColorChanged(ColorChangedHandler handler) {
		handlers.add(handler);
	}

	private static ImageIcon swatch(Color color, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.GRAY);
		g.drawRect(0, 0, width - 1, height - 1);
		g.dispose();
		return new ImageIcon(image);
	}

	/**
	 * Палитра - модальное окно с образцами цветов.
	 */
	private void choose() {
		JDialog palette = new JDialog(SwingUtilities.getWindowAncestor(peer), "Цвет");
		palette.setModal(true);
		palette.setLayout(new GridLayout(2, 4, 2, 2));
		for (int i = 0; i < PALETTE.length; i++) {
			final int number = i;
			JButton sample = new JButton(swatch(PALETTE[i], 24, 24));
			sample.setToolTipText(Integer.toString(i));
			sample.addActionListener(a -> {
				palette.dispose();
				setColorNumber(number);
				for (ColorChangedHandler h : handlers) h.invoke(this, new ColorEvent());
			});
			palette.add(sample);
		}
		palette.pack();
		palette.setLocationRelativeTo(peer);
		palette.setVisible(true);
	}
}
