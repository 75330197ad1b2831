/*
 * Builds a small fixed-size dialog showing an application name, an icon and a credit line above a
 * single OK button. The constructor lays out every control through initForm and then replaces the
 * placeholder name and image with its arguments. The OK button is set as both the accept and the
 * cancel button, so Enter and Escape both close the form through it.
 */
package unnamed;

import com.ms.wfc.core.Container;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.PictureBox;
import com.ms.wfc.ui.Point;

public class AboutForm extends Form {
	Container components = new Container();
	Label lblAppName = new Label();
	PictureBox picBoxLogo = new PictureBox();
	Button butOK = new Button();
	Label lblAuthor = new Label();

	public AboutForm(Icon icon, String appName) {
		// initForm must run first: it sets placeholder text on lblAppName, which would overwrite
		// appName if the order were swapped.
		initForm();
		lblAppName.setText(appName);
		picBoxLogo.setImage(icon);
	}

	private void initForm() {
		lblAppName.setFont(new Font("MS Sans Serif", 10.0f, 8, 400, false, false, false, 1, 0));
		lblAppName.setLocation(new Point(56, 8));
		lblAppName.setSize(new Point(208, 48));
		lblAppName.setTabIndex(3);
		lblAppName.setTabStop(false);
		lblAppName.setText("Имя приложения. Имя приложения. Имя приложения. Имя приложения");
		lblAppName.setTextAlign(2);

		picBoxLogo.setBackColor(Color.CONTROL);
		picBoxLogo.setEnabled(false);
		picBoxLogo.setLocation(new Point(16, 8));
		picBoxLogo.setSize(new Point(32, 32));
		picBoxLogo.setTabIndex(2);
		picBoxLogo.setTabStop(false);
		picBoxLogo.setText("pictureBox1");
		picBoxLogo.setSizeMode(3);

		butOK.setLocation(new Point(152, 92));
		butOK.setSize(new Point(104, 24));
		butOK.setTabIndex(0);
		butOK.setText("OK");
		butOK.setDialogResult(1);

		setText("О программе");
		setAcceptButton(butOK);
		setAutoScaleBaseSize(new Point(5, 13));
		setBorderStyle(3);
		setCancelButton(butOK);
		setClientSize(new Point(272, 128));
		setMaximizeBox(false);
		setMinimizeBox(false);
		setShowInTaskbar(false);
		setStartPosition(1);

		lblAuthor.setFont(new Font("MS Sans Serif", 12.0f, 8, 400, false, false, false, 1, 0));
		lblAuthor.setLocation(new Point(8, 60));
		lblAuthor.setSize(new Point(256, 24));
		lblAuthor.setTabIndex(1);
		lblAuthor.setTabStop(false);
		lblAuthor.setText("© Иван Петров, 1998-1999 г.");
		lblAuthor.setTextAlign(2);

		// Only the controls listed here appear on the form, so a new control must be added to this
		// array as well as configured above.
		setNewControls(new Control[] { lblAppName, picBoxLogo, lblAuthor, butOK });
	}

	/**
	 * Releases the form itself first, then the components container.
	 */
	public void dispose() {
		super.dispose();
		components.dispose();
	}
}
