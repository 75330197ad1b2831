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

public class OTCTest {
	@Before
	public void freshSettings() {
		new File("OTC.ini").delete();
		Host.messages.clear();
	}

	static String run(String input, Consumer<OTCMainWind> act) throws Exception {
		return Host.run("unnamed.bOTC", input, w -> act.accept((OTCMainWind) Host.form(w)));
	}

	/**
	 * Reads OTC.ini as UTF-8.
	 */
	static String ini() throws Exception {
		return new String(Files.readAllBytes(Paths.get("OTC.ini")), StandardCharsets.UTF_8);
	}

	@Test
	public void insertPlacesSymbolAtEachPoint() throws Exception {
		// Two points and then an empty line. With the default diameter 10, a circle of radius 5 is
		// drawn at the origin before the group is moved to each point.
		String out = run("10 20\n30 40\n\n", f -> Host.call(f, "butFinish_click")), id = Host.group(out);
		assertTrue(out, out.contains("createCircleA(1, [0.0, 0.0, 0.0], 5.0)"));
		assertTrue(out, out.contains("translate(1, [" + id + "], false, [0.0, 0.0, 0.0], [10.0, 20.0, 0.0])"));
		assertTrue(out, out.contains("translate(1, [" + id + "], true, [10.0, 20.0, 0.0], [30.0, 40.0, 0.0])"));
		// The defaults are saved with CRLF line ends: quarters 1 and 4 on, diameter 10.0.
		assertTrue(ini(), ini().startsWith("Quarter1=true\r\nQuarter2=false\r\nQuarter3=false\r\nQuarter4=true\r\nDiameter=10.0\r\n"));
	}

	@Test
	public void cancelledInsertDeletesSymbol() throws Exception {
		String out = run("\n", f -> Host.call(f, "butFinish_click"));
		assertTrue(out, out.contains("deleteObject(1, " + Host.group(out) + ")"));
		assertFalse(out, out.contains("translate"));
	}

	@Test
	public void startsFromSavedSettingsWithRhombusAndName() throws Exception {
		Files.write(Paths.get("OTC.ini"), "Quarter1=false\r\nQuarter2=true\r\nQuarter3=true\r\nQuarter4=false\r\nDiameter=20.0\r\nLineWidth=0.5\r\nName=База\r\nNameBlock=1\r\nType=2\r\n"
				.getBytes("windows-1251"));
		String out = run("\n", f -> {
			assertEquals("20.0", f.edtD.getText());
			assertTrue(f.edtName.getEnabled());
			Host.call(f, "butFinish_click");
		});
		assertTrue(out, out.contains("setObjectComment(1, " + Host.group(out) + ", \"База\")"));
		assertTrue(out, out.contains("setObjectData(1, " + Host.group(out) + ", \"{16809181-9560-11d3-8178-CB7940AF9876}\", [0])"));
		assertTrue(out, out.contains("createPLine(1, "));
		assertFalse(out, out.contains("createCircleA"));
		assertTrue(out, out.contains("setLineWidth(1, 0.5)"));
	}

	@Test
	public void malformedSettingsGiveDefaults() throws Exception {
		// A non-number diameter makes the reader fall back to the defaults: diameter 10.0 and the
		// circle option.
		Files.write(Paths.get("OTC.ini"), "Quarter1=true\r\nDiameter=abc\r\n".getBytes(StandardCharsets.UTF_8));
		run("", f -> {
			assertEquals("10.0", f.edtD.getText());
			assertTrue(f.rButCir.getChecked());
		});
	}

	@Test
	public void quartersToggleByBoxAndPreviewClick() throws Exception {
		run("", f -> {
			Host.edt(() -> f.chBoxC2.setChecked(true));
			// Starting from the default quarters 1 and 4, checking box 2 and clicking the two
			// opposite corners of the preview leaves only quarter 2 on in the saved file.
			Host.call(f, "panelCircle_mouseDown", f, new MouseEvent(1, 1));
			Host.call(f, "panelCircle_mouseDown", f, new MouseEvent(f.panelCircle.getWidth() - 1, f.panelCircle.getHeight() - 1));
		});
		assertTrue(ini(), ini().startsWith("Quarter1=false\r\nQuarter2=true\r\nQuarter3=false\r\nQuarter4=false\r\n"));
	}

	@Test
	public void diameterAndWidthRefuseZeroAndText() throws Exception {
		run("", f -> {
			// Zero is refused with one message. 12 is accepted and shown as "12.0". Text in the
			// width field is refused too, so the saved width stays 1.0.
			Host.edt(() -> f.edtD.setText("0"));
			Host.call(f, "edtD_leave");
			assertEquals("Введите число больше 0", Host.messages.get(0));
			Host.edt(() -> f.edtD.setText("12"));
			Host.call(f, "edtD_leave");
			assertEquals("12.0", f.edtD.getText());
			assertEquals(1, Host.messages.size());
			Host.edt(() -> f.edtLW.setText("abc"));
			Host.call(f, "edtLW_leave");
			assertEquals(2, Host.messages.size());
		});
		assertTrue(ini(), ini().contains("Diameter=12.0\r\nLineWidth=1.0\r\n"));
	}

	@Test
	public void nameBoxEnablesNameEdit() throws Exception {
		run("", f -> {
			Host.edt(() -> f.chBoxName.setChecked(true));
			assertTrue(f.edtName.getEnabled());
			Host.edt(() -> f.chBoxName.setChecked(false));
			assertFalse(f.edtName.getEnabled());
		});
	}

	@Test
	public void escSavesAndHelpReportsMissingFile() throws Exception {
		run("", f -> {
			// No help file is present, so the message names OTC.chm. Escape (27) then leaves a
			// saved settings file.
			Host.call(f, "butHelp_click");
			assertTrue(Host.messages.toString(), Host.messages.get(0).contains("OTC.chm"));
			Host.call(f, "app_keyDown", f, new KeyEvent(27));
		});
		assertTrue(new File("OTC.ini").exists());
	}
}
