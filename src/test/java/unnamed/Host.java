/*
 * Test helper that runs a plug-in through bCAD.main on its own thread with scripted standard
 * input, captures everything printed, finds the plug-in's dialog and acts on its form. A daemon
 * thread closes each JOptionPane dialog it finds and records its message, so no test blocks on a
 * message box. Form methods are reached by reflection on the Swing event thread, and the dialog is
 * closed as the close box would close it.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.Control;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helper: runs a plug-in through the host stand-in's main and acts on its window. */
public class Host {
	/** Texts of the message boxes shown, each closed as soon as it appears. */
	static final List<String> messages = new CopyOnWriteArrayList<>();

	static {
		// Polls every 30 ms. A dialog counts as a message box only when its first content child is
		// a JOptionPane. The text is recorded before the dispose, so messages keeps the order in
		// which the boxes were found.
		Thread closer = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows())
					if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
							&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
						messages.add(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
						try {
							SwingUtilities.invokeAndWait(w::dispose);
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// A daemon thread, so this endless loop does not keep the JVM running after the tests.
		closer.setDaemon(true);
		closer.start();
	}

	static String run(String plugin, String input, Consumer<JDialog> act) throws Exception {
		InputStream oldIn = System.in;
		// Standard input is replaced before the host starts so the plug-in reads these lines. The
		// finally block restores the old stream even when the run fails.
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		try {
			return capture(() -> {
				List<Window> old = java.util.Arrays.asList(Window.getWindows());
				Thread host = new Thread(() -> {
					try {
						bCAD.main(new String[] {plugin});
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				});
				host.start();
				// The snapshot taken before the start lets waitWindow skip windows that were
				// already open.
				JDialog w = waitWindow(old);
				try {
					act.accept(w);
				} finally {
					// Closing in finally lets the host thread end even if act throws. If the host
					// is still alive after 10 s, the run fails.
					close(w);
				}
				host.join(10000);
				if (host.isAlive()) throw new AssertionError("window did not close");
			});
		} finally {
			System.setIn(oldIn);
		}
	}

	/** A piece of a test that may throw. */
	public interface Step {
		void run() throws Exception;
	}

	/** What the host printed while r ran. */
	public static String capture(Step r) throws Exception {
		PrintStream oldOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is global, so output from any thread during r goes into the UTF-8 buffer. The
		// old stream is restored in finally.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			r.run();
		} finally {
			System.setOut(oldOut);
		}
		return out.toString("UTF-8");
	}

	/** Id of the last group that the host printed. */
	static String group(String out) {
		// The last match wins, and the result is null when nothing matched. For example,
		// "makeGroup(1, [3, 4]) = 5" gives "5".
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("makeGroup\\(.*\\) = (\\d+)").matcher(out);
		String id = null;
		while (m.find()) id = m.group(1);
		return id;
	}

	public static JDialog waitWindow(List<Window> old) throws InterruptedException {
		// 200 tries at 50 ms each is about 10 s. A window qualifies only if it is new, showing, a
		// JDialog and carries a form, which excludes message boxes.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (!old.contains(w) && w.isShowing() && w instanceof JDialog && form((JDialog) w) != null) return (JDialog) w;
			Thread.sleep(50);
		}
		throw new AssertionError("no window");
	}

	public static Object form(JDialog w) {
		// The form is kept as a client property under the key Control.class on the content pane.
		return ((JComponent) w.getContentPane()).getClientProperty(Control.class);
	}

	/** Calls a private member of the form by name on the event thread; handlers get (sender, new Event()). */
	static Object call(Object form, String name, Object... args) {
		Object[] result = new Object[1];
		edt(() -> {
			try {
				for (Method m : form.getClass().getDeclaredMethods())
					if (m.getName().equals(name)) {
						m.setAccessible(true);
						// The first declared method with this name is used, and overloads are not
						// told apart. A two-parameter method called with no args gets (form, new
						// Event()); otherwise args are passed as given.
						result[0] = m.invoke(form, m.getParameterCount() == 2 && args.length == 0 ? new Object[] {form, new Event()} : args);
						return;
					}
				throw new AssertionError("no method " + name);
			} catch (ReflectiveOperationException e) {
				// The cause is unwrapped, so the test sees the method's own exception instead of
				// the reflection wrapper.
				throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
			}
		});
		return result[0];
	}

	public static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static void edt(Runnable r) {
		try {
			// Must not be called from the event thread, where invokeAndWait throws an Error that
			// this catch does not take.
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void close(JDialog w) {
		// WINDOW_CLOSING is sent as the close box would send it, so the form's closing handlers
		// run.
		edt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
	}

	static AbstractButton button(Container c, String text) {
		// Searches depth first and returns the first button whose text equals text exactly.
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton b = button((Container) k, text);
				if (b != null) return b;
			}
		}
		return null;
	}

	public static void click(Container c, String text) {
		AbstractButton b = button(c, text);
		if (b == null) throw new AssertionError("no button " + text);
		edt(b::doClick);
	}
}
