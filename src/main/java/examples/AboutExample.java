/*
 * Пример: окно "О программе" (unnamed.AboutForm) с именем из командной строки.
 */
package examples;

import com.ms.wfc.ui.Icon;
import unnamed.AboutForm;

public class AboutExample {
	public static void main(String[] args) {
		String name = args.length > 0 ? args[0] : "Отверстия центровые";
		AboutForm about = new AboutForm(new Icon(), name);
		int result = about.showDialog();
		about.dispose();
		System.out.println("showDialog() = " + result);
	}
}
