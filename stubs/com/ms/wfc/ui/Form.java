/*
 * Stand-in for WFC (com.ms.wfc.ui.Form) over Swing: a window whose client area is the form's
 * control. Activation and closing call onActivate and onClosing; a closing that is not cancelled
 * disposes the form. As in Windows, a mouse press or move over the form itself, or over a disabled
 * control or the children of one, goes to onMouseDown / onMouseMove in the form's client
 * coordinates.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class Form extends Control {
	private static int lastHandle = 0;

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(Form::route,
				AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	private final JDialog window = new JDialog((java.awt.Frame) null);
	private final int handle;
	private final List<EventHandler> closed = new ArrayList<>();
	private boolean shown;
	private boolean disposed;
	private boolean centre;
	private int dialogResult;

	public Form() {
		super(new JPanel(null));
		synchronized (Form.class) {
			handle = ++lastHandle;
		}
		window.setContentPane(peer);
		window.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			public void windowActivated(WindowEvent e) {
				onActivate(new Event());
			}

			public void windowClosing(WindowEvent e) {
				close();
			}
		});
	}

	private static void route(AWTEvent event) {
		java.awt.event.MouseEvent e = (java.awt.event.MouseEvent) event;
		int id = e.getID();
		if (id != java.awt.event.MouseEvent.MOUSE_PRESSED && id != java.awt.event.MouseEvent.MOUSE_MOVED
				&& id != java.awt.event.MouseEvent.MOUSE_DRAGGED) return;
		Component source = e.getComponent();
		Window w = source instanceof Window ? (Window) source : SwingUtilities.getWindowAncestor(source);
		if (!(w instanceof JDialog)) return;
		Object owner = ((JComponent) ((JDialog) w).getContentPane()).getClientProperty(Control.class);
		if (!(owner instanceof Form)) return;
		Form form = (Form) owner;
		boolean toForm = source == w || source == form.peer;
		for (Component c = source; c != null && c != form.peer; c = c.getParent())
			if (Control.of(c) != null && Control.of(c).peer == c && !c.isEnabled()) toForm = true;
		if (!toForm) return;
		java.awt.Point p = SwingUtilities.convertPoint(source, e.getPoint(), form.peer);
		if (id == java.awt.event.MouseEvent.MOUSE_PRESSED) form.onMouseDown(new MouseEvent(p.x, p.y));
		else form.onMouseMove(new MouseEvent(p.x, p.y));
	}

	protected void onActivate(Event e) {
	}

	protected void onClosing(CancelEvent e) {
	}

	protected void onMouseDown(MouseEvent e) {
	}

	protected void onMouseMove(MouseEvent e) {
	}

	public void setText(String text) {
		super.setText(text);
		window.setTitle(text);
	}

	/**
	 * Returns a number that increases by one for each Form created, starting at 1, rather than the
	 * window handle that the WFC control returns.
	 */
	public int getHandle() {
		return handle;
	}

	public void setClientSize(Point size) {
		peer.setPreferredSize(new Dimension(size.x, size.y));
		window.pack();
	}

	/**
	 * Стили рамки 1-3 и 5 - окно постоянного размера.
	 */
	public void setBorderStyle(int style) {
		window.setResizable(style == 4 || style == 6);
	}

	/**
	 * 1 - по центру экрана.
	 */
	public void setStartPosition(int position) {
		centre = position == 1;
	}

	public void setIcon(Icon icon) {
		window.setIconImage(icon.image);
	}

	public void setMenu(MainMenu menu) {
		window.setJMenuBar(menu.build());
		window.pack();
	}

	/**
	 * Окно Swing без кнопок развёртывания; масштаб шрифта не меняется.
	 */
	public void setMaximizeBox(boolean show) {
	}

	/**
	 * The argument is ignored here, whereas WFC shows or hides the window's minimize box to match
	 * it.
	 */
	public void setMinimizeBox(boolean show) {
	}

	/**
	 * The argument is ignored here, whereas WFC uses it to put the window on the taskbar or leave
	 * it off.
	 */
	public void setShowInTaskbar(boolean show) {
	}

	public void setAutoScaleBaseSize(Point size) {
	}

	public void addOnKeyDown(final KeyEventHandler handler) {
		window.addKeyListener(new KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent e) {
				handler.invoke(Form.this, new KeyEvent(e.getKeyCode()));
			}
		});
	}

	/**
	 * Enter нажимает эту кнопку.
	 */
	public void setAcceptButton(Button button) {
		window.getRootPane().setDefaultButton((JButton) button.peer);
	}

	/**
	 * Esc нажимает эту кнопку.
	 */
	public void setCancelButton(final Button button) {
		window.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(KeyStroke.getKeyStroke("ESCAPE"), "cancel");
		window.getRootPane().getActionMap().put("cancel", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				((JButton) button.peer).doClick();
			}
		});
	}

	public void setActiveControl(Control control) {
		if (!control.peer.requestFocusInWindow()) control.peer.requestFocus();
	}

	public Control getActiveControl() {
		Component focus = window.getFocusOwner();
		return focus == null ? null : Control.of(focus);
	}

	public void show() {
		if (!shown) {
			shown = true;
			window.pack();
			if (centre) window.setLocationRelativeTo(null);
		}
		window.setVisible(true);
	}

	public void hide() {
		window.setVisible(false);
	}

	/**
	 * Показ модально; возвращает результат кнопки, закрывшей окно.
	 */
	public int showDialog() {
		dialogResult = 0;
		window.setModal(true);
		show();
		return dialogResult;
	}

	void endDialog(int result) {
		dialogResult = result;
		hide();
	}

	public void addOnClosed(EventHandler handler) {
		closed.add(handler);
	}

	/**
	 * Закрытие: onClosing, затем, если его не отменили, dispose.
	 */
	public void close() {
		if (disposed) return;
		CancelEvent e = new CancelEvent();
		onClosing(e);
		if (!e.cancel) dispose();
	}

	public void dispose() {
		if (disposed) return;
		disposed = true;
		window.dispose();
		for (EventHandler h : closed) h.invoke(this, new Event());
	}
}
