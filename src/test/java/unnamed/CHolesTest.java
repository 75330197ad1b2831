package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.Test;

public class CHolesTest {
	@Before
	public void freshSettings() {
		new File("CentreHoles.ini").delete();
		Host.messages.clear();
	}

	/**
	 * Runs unnamed.bC_Holes with the given input lines, passes the main form cast to
	 * C_HolesMainWind to act, and returns everything printed during the run.
	 */
	static String run(String input, Consumer<C_HolesMainWind> act) throws Exception {
		return Host.run("unnamed.bC_Holes", input, w -> act.accept((C_HolesMainWind) Host.form(w)));
	}

	@Test
	public void insertDrawsNamedHoleAtEachPoint() throws Exception {
		// The input holds two points and then an empty line. The first translate starts at the
		// origin with false and goes to (10, 20); the second has true and goes from (10, 20) to
		// (30, 40).
		String out = run("10 20\n30 40\n\n", f -> Host.call(f, "butFinish_click")), id = Host.group(out);
		assertTrue(out, out.contains("setObjectComment(1, " + id + ", \"Отв. центр. A0.5 ГОСТ 14034-74\")"));
		assertTrue(out, out.contains("rotate(1, [" + id + "], false, [0.0, 0.0, 0.0], [0.0, 0.0, 30.0], 0.0)"));
		assertTrue(out, out.contains("translate(1, [" + id + "], false, [0.0, 0.0, 0.0], [10.0, 20.0, 0.0])"));
		assertTrue(out, out.contains("translate(1, [" + id + "], true, [10.0, 20.0, 0.0], [30.0, 40.0, 0.0])"));
		// Finishing an insert writes the settings file.
		assertTrue(new File("CentreHoles.ini").exists());
	}

	@Test
	public void cancelledInsertDeletesHole() throws Exception {
		// A lone empty line gives no point, so the hole group is deleted and nothing is moved.
		String out = run("\n", f -> Host.call(f, "butFinish_click"));
		assertTrue(out, out.contains("deleteObject(1, " + Host.group(out) + ")"));
		assertFalse(out, out.contains("translate"));
	}

	@Test
	public void tablesLoadAndMissingFileFails() throws Exception {
		// allOK tells whether the tables loaded. The file is moved into target to make loading
		// fail, and finally moves it back even if the assertion fails.
		assertTrue(new C_HolesData().allOK);
		File data = new File("C_HolesData.chd"), moved = new File("target/C_HolesData.chd");
		assertTrue(data.renameTo(moved));
		try {
			assertFalse(new C_HolesData().allOK);
		} finally {
			assertTrue(moved.renameTo(data));
		}
	}

	@Test
	public void eachFormSetsNameMarkAndLists() throws Exception {
		// Letters and handlers are paired by index, and handler i must check item i of mnuForm.
		// Each finish takes one empty input line, so nine newlines give nine deleteObject calls.
		String[] letters = {"A", "B", "C", "E", "F M", "H M", "P M", "R", "T"};
		String[] handlers = {"rButA_click", "mnuB_click", "rButC_click", "mnuE_click", "rButF_click", "mnuH_click", "rButP_click", "mnuR_click", "rButT_click"};
		String out = run("\n\n\n\n\n\n\n\n\n", f -> {
			for (int i = 0; i < letters.length; i++) {
				Host.call(f, handlers[i]);
				assertTrue(f.lblCurCh.getText(), f.lblCurCh.getText().startsWith("Отв. центр. " + letters[i]));
				assertEquals(true, Host.field(f.mnuForm.getMenuItem(i), "checked"));
				assertEquals(f.cboD.getItemCount(), f.cboD1.getItemCount());
				assertTrue(f.cboD.getItemCount() > 0);
				Host.call(f, "butFinish_click");
			}
		});
		assertEquals(out, 9, out.split("deleteObject", -1).length - 1);
	}

	@Test
	public void sizeChoiceKeepsListsInStep() throws Exception {
		run("", f -> {
			String before = f.lblCurCh.getText();
			// The enter handler is called before each index change, as focusing the list would.
			// The other list then follows to the same index, and the hole name changes.
			Host.call(f, "cboD_enter");
			Host.edt(() -> f.cboD.setSelectedIndex(2));
			assertEquals(2, f.cboD1.getSelectedIndex());
			assertFalse(before.equals(f.lblCurCh.getText()));
			Host.call(f, "cboD1_enter");
			Host.edt(() -> f.cboD1.setSelectedIndex(1));
			assertEquals(1, f.cboD.getSelectedIndex());
		});
	}

	@Test
	public void lengthFromTableAcceptedAndSmallerRefused() throws Exception {
		run("", f -> {
			// These points are 20 px right of x1 and of xC and 5 px below y1, which the asserts
			// show are the headers of tab 0 and tab 1.
			MouseEvent second = new MouseEvent(f.xC + 20, f.y1 + 5), first = new MouseEvent(f.x1 + 20, f.y1 + 5);
			Host.call(f, "rButF_click");
			Host.call(f, "cboD_enter");
			// Form F at index 4 fills length 8.3 from the table. With 8.2, the click on tab 1
			// leaves tab 0 selected, and both that click and the leave handler show the same
			// message. 100 is accepted with no new message.
			Host.edt(() -> f.cboD.setSelectedIndex(4));
			assertEquals("8.3", f.edtL.getText());
			Host.call(f, "edtL_leave");
			Host.call(f, "onMouseDown", second);
			assertEquals(1, f.tabCtrl.getSelectedIndex());
			assertEquals(Host.messages.toString(), 0, Host.messages.size());
			Host.call(f, "onMouseDown", first);
			Host.edt(() -> f.edtL.setText("8.2"));
			Host.call(f, "onMouseDown", second);
			assertEquals(0, f.tabCtrl.getSelectedIndex());
			Host.call(f, "edtL_leave");
			assertEquals(java.util.Arrays.asList("Введите число больше 8.3", "Введите число больше 8.3"), Host.messages);
			Host.edt(() -> f.edtL.setText("100"));
			Host.call(f, "edtL_leave");
			assertEquals(2, Host.messages.size());
		});
	}

	@Test
	public void tabHeaderClickNeedsValidFields() throws Exception {
		run("", f -> {
			MouseEvent second = new MouseEvent(f.xC + 20, f.y1 + 5), first = new MouseEvent(f.x1 + 20, f.y1 + 5);
			Host.call(f, "onMouseDown", second);
			assertEquals(1, f.tabCtrl.getSelectedIndex());
			// A non-number step keeps tab 1 selected and shows the numeric message. Once the step
			// is 45, tab 0 opens.
			Host.edt(() -> f.edtStep.setText("abc"));
			Host.call(f, "onMouseDown", first);
			assertEquals(1, f.tabCtrl.getSelectedIndex());
			assertEquals("Введите числовое значение", Host.messages.get(0));
			Host.edt(() -> f.edtStep.setText("45"));
			Host.call(f, "onMouseDown", first);
			assertEquals(0, f.tabCtrl.getSelectedIndex());
		});
	}

	@Test
	public void mouseOverDisabledTabsReachesForm() throws Exception {
		// Uses a real Robot, so it needs a display. With the tabs disabled, a click at (230, 14)
		// in the content pane still selects tab 1, and moving lower enables the tabs again.
		Host.run("unnamed.bC_Holes", "", w -> {
			C_HolesMainWind f = (C_HolesMainWind) Host.form(w);
			try {
				java.awt.Robot robot = new java.awt.Robot();
				java.awt.Point p = w.getContentPane().getLocationOnScreen();
				Host.edt(() -> f.tabCtrl.setEnabled(false));
				robot.mouseMove(p.x + 230, p.y + 14);
				robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
				robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
				robot.waitForIdle();
				assertEquals(1, f.tabCtrl.getSelectedIndex());
				Host.edt(() -> f.tabCtrl.setEnabled(false));
				robot.mouseMove(p.x + 230, p.y + 60);
				robot.waitForIdle();
				assertTrue(f.tabCtrl.getEnabled());
			} catch (java.awt.AWTException e) {
				throw new RuntimeException(e);
			}
		});
	}

	@Test
	public void angleByArrowsAndFromDrawing() throws Exception {
		// The input holds the points (0, 0) and (0, 10). The arrows step the angle by 90. The
		// first butOnDraw takes 90 from the two points; the second reads the empty line and the
		// angle stays 90.
		run("0 0\n0 10\n\n", f -> {
			Host.call(f, "picAngelUp_click");
			assertEquals("90.0", f.edtAngel.getText());
			Host.call(f, "picAngelDown_click");
			Host.call(f, "picAngelDown_click");
			assertEquals("-90.0", f.edtAngel.getText());
			Host.call(f, "butOnDraw_click");
			assertEquals("90.0", f.edtAngel.getText());
			Host.call(f, "butOnDraw_click");
			assertEquals("90.0", f.edtAngel.getText());
		});
	}

	@Test
	public void settingsRestoredAndReachDrawing() throws Exception {
		// As the asserts show, this file selects form B, diameter index 1 and a manual line width.
		// Width 0.7 and colour 3 reach the drawing, and after picBoxLW_click the saved file holds
		// autoWidth=1.
		Files.write(Paths.get("CentreHoles.ini"), ("representation=2\nscale=12\nangel=0.0\nstepAngel=90.0\nautoWidth=0\nlineWidth=0.7\n"
				+ "color=3\nstate=2\ndiameterNumber=1\nlength=2.0\nnameBlock=1\n").getBytes(StandardCharsets.UTF_8));
		String out = run("\n", f -> {
			assertTrue(f.lblCurCh.getText(), f.lblCurCh.getText().startsWith("Отв. центр. B"));
			assertEquals(1, f.cboD.getSelectedIndex());
			assertTrue(f.edtLW.getEnabled());
			Host.call(f, "butFinish_click");
			Host.call(f, "picBoxLW_click");
		});
		assertTrue(out, out.contains("setLineWidth(1, 0.7)"));
		assertTrue(out, out.contains("setColor(1, 3)"));
		assertTrue(out, out.contains("createCircleA"));
		String ini = new String(Files.readAllBytes(Paths.get("CentreHoles.ini")), StandardCharsets.UTF_8);
		assertTrue(ini, ini.contains("autoWidth=1"));
	}

	@Test
	public void escSavesAndHelpReportsMissingFile() throws Exception {
		run("", f -> {
			Host.call(f, "mnuAbout_click");
			assertTrue(Host.messages.toString(), Host.messages.get(0).contains("C_Holes.chm"));
			// Key code 27 is Escape. After it, the settings file exists.
			Host.call(f, "app_keyDown", f, new KeyEvent(27));
		});
		assertTrue(new File("CentreHoles.ini").exists());
	}

	@Test
	public void ownMainOpensWindow() throws Exception {
		java.util.List<java.awt.Window> old = java.util.Arrays.asList(java.awt.Window.getWindows());
		// main runs without the host. Its thread must end within 10 seconds after the window is
		// closed.
		Thread main = new Thread(() -> C_HolesMainWind.main(new String[0]));
		main.start();
		Host.close(Host.waitWindow(old));
		main.join(10000);
		assertFalse(main.isAlive());
	}
}
