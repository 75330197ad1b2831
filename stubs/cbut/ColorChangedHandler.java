/*
 * Stand-in for the third-party colour button's handler (cbut.ColorChangedHandler), over the WFC
 * stand-in: calls the named method (Object sender, ColorEvent e) of the target.
 */
package cbut;

import com.ms.wfc.core.EventHandler;

public class ColorChangedHandler extends EventHandler {
	public ColorChangedHandler(Object target, String methodName) {
		super(target, methodName);
	}
}
