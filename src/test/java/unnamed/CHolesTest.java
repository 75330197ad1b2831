package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;

public class CHolesTest {
	@Test
	public void insertDrawsHoleAtGivenPoint() throws Exception {
		new File("CentreHoles.ini").delete();
		String out = Host.run("unnamed.bC_Holes", "10 20\n\n", w -> Host.click(w.getContentPane(), "Вставить"));
		assertTrue(out, out.contains("setObjectComment(1, 4, \"Отв. центр. A0.5 ГОСТ 14034-74\")"));
		assertTrue(out, out.contains("translate(1, [4], false, [0.0, 0.0, 0.0], [10.0, 20.0, 0.0])"));
		assertTrue(new File("CentreHoles.ini").exists());
	}
}
