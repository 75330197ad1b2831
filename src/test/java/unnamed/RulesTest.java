package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.Test;
import smp.CentreHoles;
import smp.Util;

public class RulesTest {
	@Test
	public void dataFileSkipsCommentsAndFailsWhenShort() throws Exception {
		// The lines are read before the file is moved aside. The finally block deletes the test
		// copy and moves the original back.
		File data = new File("C_HolesData.chd"), saved = new File("target/C_HolesData.saved");
		List<String> lines = Files.readAllLines(data.toPath(), StandardCharsets.UTF_8);
		assertTrue(data.renameTo(saved));
		try {
			// A comment line starting with ';', an empty line and an indented line go in front.
			// The first record must still be form A.
			Files.write(data.toPath(), ("; comment\n\n  indented\n" + String.join("\n", lines)).getBytes(StandardCharsets.UTF_8));
			C_HolesData full = new C_HolesData();
			assertTrue(full.allOK);
			assertTrue(full.name_Hole[0], full.name_Hole[0].endsWith("Форма A"));
			// Only the first half of the lines makes allOK false.
			Files.write(data.toPath(), String.join("\n", lines.subList(0, lines.size() / 2)).getBytes(StandardCharsets.UTF_8));
			assertFalse(new C_HolesData().allOK);
		} finally {
			data.delete();
			assertTrue(saved.renameTo(data));
		}
	}

	@Test
	public void settingsKeepKeyOrderAndRejectBadNumbers() throws Exception {
		ReadSaveCHINI rs = new ReadSaveCHINI();
		DataCHINI d = rs.defaultDataINI();
		d.scale = 5;
		d.state = 7;
		d.length = 2.5f;
		rs.saveINI("target/t.ini", d);
		String text = new String(Files.readAllBytes(Paths.get("target/t.ini")), StandardCharsets.UTF_8);
		// Keys are written in a fixed order with CRLF line ends.
		assertTrue(text, text.startsWith("representation=1\r\nscale=5\r\nangel=0.0\r\nstepAngel=90.0\r\nautoWidth=1\r\n"));
		DataCHINI back = new ReadSaveCHINI().readINI("target/t.ini");
		assertEquals(7, back.state);
		assertEquals(2.5f, back.length, 0);
		// "5.0" is not read as an integer, so the reader returns 12, the same as for a missing
		// file.
		Files.write(Paths.get("target/t.ini"), text.replace("scale=5", "scale=5.0").getBytes(StandardCharsets.UTF_8));
		assertEquals(12, new ReadSaveCHINI().readINI("target/t.ini").scale);
		// With an extra key in front, state comes back as 1 instead of the saved 7.
		Files.write(Paths.get("target/t.ini"), ("scale=5\r\n" + text).getBytes(StandardCharsets.UTF_8));
		assertEquals(1, new ReadSaveCHINI().readINI("target/t.ini").state);
		assertEquals(12, new ReadSaveCHINI().readINI("target/missing.ini").scale);
	}

	@Test
	public void holeViewsFrontTopAndOther() throws Exception {
		CentreHoles holes = new CentreHoles(1, 0.5, 0);
		double[] pt = {0, 0, 0};
		String front = Host.capture(() -> holes.drawFormAC(pt, 2, 1, 3, 60, CentreHoles.FRONT_VIEW));
		assertTrue(front, front.contains("createPLine"));
		String top = Host.capture(() -> holes.drawFormAC(pt, 2, 1, 3, 60, CentreHoles.TOP_VIEW));
		assertTrue(top, top.contains("createCircleA(1, [0.0, 0.0, 0.0], 1.0)"));
		assertFalse(top, top.contains("createPLine"));
		Vector kept = new Vector(holes.getID());
		// A view number other than the two constants prints nothing and leaves the ids from getID
		// unchanged.
		assertEquals("", Host.capture(() -> holes.drawFormAC(pt, 2, 1, 3, 60, 3)));
		assertEquals(kept, holes.getID());
	}

	@Test
	public void utilPatternByScaledLengthAndGroupOrder() throws Exception {
		Util util = new Util(1, 0.5, 0);
		util.setScale(0.5);
		double[] c = {0, 0, 0};
		// At scale 0.5, length 24 (scaled 12) gets Solid and length 25 (scaled 12.5) gets Center.
		String shortAxis = Host.capture(() -> util.drawYAxis(c, 24));
		assertTrue(shortAxis, shortAxis.contains("setLinePattern(1, \"Solid\")\ncreateLine"));
		Vector first = new Vector(util.getID());
		String longAxis = Host.capture(() -> util.drawYAxis(c, 25));
		assertTrue(longAxis, longAxis.contains("setLinePattern(1, \"Center\")\ncreateLine"));
		Vector second = new Vector(util.getID());
		// The group lists the ids in argument order, second first.
		String group = Host.capture(() -> util.makeNamedGroup(second, first, "g"));
		assertTrue(group, group.contains("makeGroup(1, [" + second.get(0) + ", " + first.get(0) + "])"));
		assertTrue(group, group.contains(", \"g\")"));
	}

	@Test
	public void symbolHatchesChosenQuartersOnly() throws Exception {
		// Quarters 1 and 3 on give exactly two hatches.
		String out = Host.capture(() -> DrawOTC.drawCrossCircle(1, 10, 1, true, false, true, false, 2));
		assertEquals(2, out.split("createHatch", -1).length - 1);
		assertTrue(out, out.contains("createHatch(1, [3.061616997868383E-16, 5.0, 0.0, -5.0, 6.123233995736766E-16, 0.0, 0.0, 0.0, 0.0], \"\")"));
		// Taking the text 14 characters after "makeGroup(1, [" up to the last "]) =" gives the
		// ids, and the group holds five of them.
		String[] ids = out.substring(out.indexOf("makeGroup(1, [") + 14, out.lastIndexOf("]) =")).split(", ");
		assertEquals(Arrays.toString(ids), 5, ids.length);
	}
}
