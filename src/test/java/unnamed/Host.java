package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helper: runs a plug-in through the host stand-in's main and acts on its window. */
class Host {
	static String run(String plugin, String input, Consumer<JDialog> act) throws Exception {
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Thread host = new Thread(() -> {
				try {
					bCAD.main(new String[] {plugin});
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			host.start();
			JDialog w = waitWindow(host);
			act.accept(w);
			close(w);
			host.join(10000);
			if (host.isAlive()) throw new AssertionError("window did not close");
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		return out.toString("UTF-8");
	}

	static JDialog waitWindow(Thread host) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog) return (JDialog) w;
			Thread.sleep(50);
		}
		throw new AssertionError("no window");
	}

	static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void close(JDialog w) {
		edt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
	}

	static AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton b = button((Container) k, text);
				if (b != null) return b;
			}
		}
		return null;
	}

	static void click(Container c, String text) {
		AbstractButton b = button(c, text);
		if (b == null) throw new AssertionError("no button " + text);
		edt(b::doClick);
	}
}
