/*
 * Entry point that builds the main window from the passed parameter and runs it only when its
 * mD.allOK flag is set. Otherwise it shows an error message box and disposes the window.
 */
package unnamed;

import com.ms.wfc.app.Application;
import com.ms.wfc.ui.MessageBox;

public class bC_Holes extends bCAD{

	public long getVersion(){
		return 0x19981119L;
	}

	public void bcadmain(long longParam) {
		C_HolesMainWind mainWind = new C_HolesMainWind(longParam);
		if (mainWind.mD.allOK) Application.run(mainWind);
		else {
			MessageBox.show("Ошибка чтения файла данных.", "Отверстия центровые.", 16);
			mainWind.dispose();
		}
	}

}
