/*
 * Stand-in for WFC (com.ms.wfc.ui.Control) over Swing: a control wraps one Swing component (peer)
 * laid out absolutely by its location and size, and binds the WFC events to Swing listeners.
 * Radio buttons put on one parent form one group.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

public class Control {
	/**
	 * Шрифт WFC по умолчанию (MS Sans Serif 8 пт): обычный, около 11 пикселей, уже шрифта Dialog.
	 */
	private static final java.awt.Font DEFAULT_FONT = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11)
			.deriveFont(java.awt.geom.AffineTransform.getScaleInstance(0.8, 1));

	protected final JComponent peer;
	private String text = "";
	private ButtonGroup radioGroup;

	protected Control(JComponent peer) {
		this.peer = peer;
		peer.putClientProperty(Control.class, this);
		// Размеры в коде рассчитаны на шрифт и узкие поля WFC.
		peer.setFont(DEFAULT_FONT);
		if (peer instanceof AbstractButton) ((AbstractButton) peer).setMargin(new Insets(0, 0, 0, 0));
		if (peer instanceof JToggleButton) peer.setBorder(null);
	}

	/**
	 * Элемент WFC, которому принадлежит компонент Swing (или ближайший из его родителей).
	 */
	static Control of(Component c) {
		for (; c != null; c = c.getParent()) {
			if (c instanceof JComponent) {
				Object control = ((JComponent) c).getClientProperty(Control.class);
				if (control != null) return (Control) control;
			}
		}
		return null;
	}

	public void setLocation(Point p) {
		peer.setLocation(p.x, p.y);
	}

	public Point getLocation() {
		return new Point(peer.getX(), peer.getY());
	}

	public void setSize(Point size) {
		peer.setSize(size.x, size.y);
	}

	public int getWidth() {
		return peer.getWidth();
	}

	public int getHeight() {
		return peer.getHeight();
	}

	/**
	 * Клиентская область - размер без рамки, от (0, 0).
	 */
	public Rectangle getClientRect() {
		Insets i = peer.getInsets();
		return new Rectangle(0, 0, getWidth() - i.left - i.right, getHeight() - i.top - i.bottom);
	}

	/**
	 * Swing обходит элементы в порядке их расположения; щелчок передаёт фокус и элементу без
	 * табуляции, как в Windows.
	 */
	public void setTabIndex(int index) {
	}

	public void setTabStop(boolean tabStop) {
	}

	/**
	 * У кнопок "&X" задаёт подчёркнутую букву X.
	 */
	public void setText(String text) {
		this.text = text;
		if (peer instanceof AbstractButton) {
			AbstractButton button = (AbstractButton) peer;
			int amp = text.indexOf('&');
			if (amp >= 0 && amp + 1 < text.length()) {
				button.setText(text.substring(0, amp) + text.substring(amp + 1));
				button.setMnemonic(text.charAt(amp + 1));
			} else {
				button.setText(text);
			}
		}
	}

	public String getText() {
		return text;
	}

	public void setFont(Font font) {
		peer.setFont(font.awt);
	}

	public void setBackColor(Color color) {
		peer.setBackground(color.awt);
		peer.setOpaque(true);
	}

	public Color getBackColor() {
		return new Color(peer.getBackground());
	}

	public void setEnabled(boolean enabled) {
		peer.setEnabled(enabled);
	}

	public boolean getEnabled() {
		return peer.isEnabled();
	}

	public void setCursor(Cursor cursor) {
		peer.setCursor(cursor.awt);
	}

	/**
	 * Компонент Swing, в который кладутся дочерние элементы.
	 */
	java.awt.Container content() {
		return peer;
	}

	public void setNewControls(Control[] controls) {
		java.awt.Container box = content();
		box.removeAll();
		for (Control c : controls) {
			box.add(c.peer);
			if (c instanceof RadioButton) {
				if (radioGroup == null) radioGroup = new ButtonGroup();
				radioGroup.add((AbstractButton) c.peer);
			}
		}
		box.revalidate();
		box.repaint();
	}

	public void addOnClick(final EventHandler handler) {
		if (peer instanceof AbstractButton) {
			((AbstractButton) peer).addActionListener(a -> handler.invoke(this, new Event()));
		} else {
			peer.addMouseListener(new MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					if (peer.isEnabled()) handler.invoke(Control.this, new Event());
				}
			});
		}
	}

	public void addOnKeyDown(final KeyEventHandler handler) {
		peer.addKeyListener(new KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent e) {
				handler.invoke(Control.this, new KeyEvent(e.getKeyCode()));
			}
		});
	}

	public void addOnEnter(final EventHandler handler) {
		peer.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				handler.invoke(Control.this, new Event());
			}
		});
	}

	/**
	 * Уход фокуса к другому элементу того же окна (не к окну сообщения).
	 */
	public void addOnLeave(final EventHandler handler) {
		peer.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				Component to = e.getOppositeComponent();
				if (!e.isTemporary() && to != null
						&& SwingUtilities.getWindowAncestor(to) == SwingUtilities.getWindowAncestor(peer))
					handler.invoke(Control.this, new Event());
			}
		});
	}

	public void addOnMouseDown(final MouseEventHandler handler) {
		peer.addMouseListener(new MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent e) {
				Insets i = peer.getInsets();
				handler.invoke(Control.this, new MouseEvent(e.getX() - i.left, e.getY() - i.top));
			}
		});
	}

	public void addOnMouseEnter(final EventHandler handler) {
		peer.addMouseListener(new MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent e) {
				handler.invoke(Control.this, new Event());
			}
		});
	}
}
