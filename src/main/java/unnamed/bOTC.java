/*
 * Entry point that runs an OTCMainWind built from the passed parameter.
 */
package unnamed;

import com.ms.wfc.app.Application;

public class bOTC extends bCAD{

	public long getVersion(){
		return 0x19981119L;
	}

	public void bcadmain(long longParam) {
		Application.run(new OTCMainWind(longParam));
	}

}
