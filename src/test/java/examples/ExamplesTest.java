/*
 * Runs the two example programs through the test helper and checks what they show and print. The
 * About test starts the example on its own thread, since showDialog blocks until the dialog
 * closes. It then waits for the new dialog, reads its name label, clicks OK and compares the
 * printed result after the thread ends. The Util test captures the drawing calls printed for a
 * centre at the origin and a length of 30.
 */
package examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import javax.swing.JDialog;
import org.junit.Test;
import com.ms.wfc.ui.Label;
import unnamed.Host;

public class ExamplesTest {
	@Test
	public void aboutShowsNameAndReturnsOk() throws Exception {
		// Windows already open are remembered so waitWindow returns only the dialog this example
		// opens.
		List<Window> old = Arrays.asList(Window.getWindows());
		String[] out = new String[1];
		Thread example = new Thread(() -> {
			try {
				out[0] = Host.capture(() -> AboutExample.main(new String[] {"Проба"}));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		example.start();
		JDialog w = Host.waitWindow(old);
		assertEquals("Проба", ((Label) Host.field(Host.form(w), "lblAppName")).getText());
		Host.click(w.getContentPane(), "OK");
		example.join(10000);
		assertEquals("showDialog() = 1\n", out[0]);
	}

	@Test
	public void utilDrawsAxesAndNamedGroups() throws Exception {
		String out = Host.capture(() -> UtilExample.main(new String[] {"0", "0", "30"}));
		assertTrue(out, out.contains("createLine(1, [0.0, 0.0, 0.0], [0.0, 30.0, 0.0])"));
		assertTrue(out, out.contains("createLine(1, [0.0, 7.5, 0.0], [0.0, -7.5, 0.0])"));
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of makeGroup calls, here the three named groups.
		assertEquals(3, out.split("makeGroup", -1).length - 1);
		assertTrue(out, out.contains("\"Все оси\")"));
	}
}
