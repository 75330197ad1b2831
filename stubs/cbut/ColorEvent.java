/*
 * Stand-in for the third-party colour button's event (cbut.ColorEvent), over the WFC stand-in: a
 * colour was chosen.
 */
package cbut;

import com.ms.wfc.core.Event;

public class ColorEvent extends Event {
}
