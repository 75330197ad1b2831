package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OTCTest {
	@Test
	public void insertPlacesSymbolAtGivenPoint() throws Exception {
		String out = Host.run("unnamed.bOTC", "10 20\n\n", w -> Host.click(w.getContentPane(), "Вставить"));
		assertTrue(out, out.contains("makeGroup"));
		assertTrue(out, out.contains("translate(1, [" + Host.group(out) + "], false, [0.0, 0.0, 0.0], [10.0, 20.0, 0.0])"));
		assertTrue(out, out.contains("fetchEditor"));
	}
}
