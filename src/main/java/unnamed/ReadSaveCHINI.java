/*
 * Loads and stores a fixed set of eleven settings as "key=value" lines in a text file, always
 * filling one DataCHINI instance held by the object. readINI accepts a file only when its first
 * eleven non-blank lines carry the expected keys in the exact order of sINI and every value
 * parses. Any mismatch, a missing file or a bad number makes it fall back to defaultDataINI.
 * saveINI writes the same keys in the same order, so its output can be read back.
 */
package unnamed;

import com.ms.wfc.io.File;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class ReadSaveCHINI {
  /**
   * Shared by readINI and defaultDataINI, which both mutate and return this same object, so an
   * earlier returned reference changes with later calls.
   */
  private DataCHINI dINI = new DataCHINI();
  /**
   * Position matters: line k of the file must start with sINI[k], and tini[k] feeds the field
   * assigned from index k.
   */
  private final String sINI[]={"representation","scale","angel","stepAngel",
                               "autoWidth","lineWidth","color","state",
                               "diameterNumber","length","nameBlock"};
//**********************************************************
  public DataCHINI readINI(String fileName) {
//**********************************************************
	String tINI[] = new String[sINI.length];
	String tIni[] = new String[sINI.length];
	String tini[] = new String[sINI.length];
    File f;
    String sini;
    StringTokenizer st2,st;
	if(File.exists(fileName)){
    f = File.openRead(fileName);
    sini = f.readStringCharsAnsi((int)f.getLength());
    f.close();
    // Both CR and LF are delimiters, so blank lines yield no token and do not count toward the
    // eleven lines.
    st = new StringTokenizer(sini, "\r\n");
    int k=0;
    // Takes the first eleven lines; fewer gives defaults, and extra lines are ignored.
    while (true) {
	  try {
        tINI[k] = st.nextToken();
	  } catch (NoSuchElementException e) {
        return defaultDataINI();
	  }
      if  (++k >= sINI.length) break;}
    k=0;
    while (true) {
	  try {
        st2 = new StringTokenizer(tINI[k], "=");
        tIni[k] = st2.nextToken();
        // An exact, case-sensitive match is required, so "scale=12" as the first line fails
        // against "representation".
        if (tIni[k].compareTo(sINI[k])!=0) return defaultDataINI();
        // The value ends at the next '=', so "scale=12=3" yields "12"; "scale=" has no second
        // token and gives defaults.
        tini[k] = st2.nextToken();	  } catch (NoSuchElementException e) {
        return defaultDataINI();
	  }
      if  (++k >= sINI.length) break;}
      // Integer fields reject decimals, so "scale=12.0" throws here and the partly filled fields
      // are all overwritten by the defaults.
      try{
      dINI.representation=new Integer(tini[0]).intValue();
      dINI.scale=new Integer(tini[1]).intValue();
      dINI.angel=new Double(tini[2]).doubleValue();
      dINI.stepAngel=new Double(tini[3]).doubleValue();
      dINI.autoWidth=new Integer(tini[4]).intValue();
      dINI.lineWidth=new Double(tini[5]).doubleValue();
      dINI.color=new Integer(tini[6]).intValue();
      dINI.state=new Integer(tini[7]).intValue();
      dINI.diameterNumber=new Integer(tini[8]).intValue();
      dINI.length=(float)new Double(tini[9]).doubleValue();
      dINI.nameBlock=new Integer(tini[10]).intValue();
      }  catch (NumberFormatException ne) {
		return defaultDataINI();
	  }
      return dINI;
    }
    // Reached only when the file does not exist.
    return defaultDataINI();
  }

//**********************************************************
  public DataCHINI defaultDataINI() {
//**********************************************************
   dINI.representation=1;
   // Resets all eleven fields of the shared instance.
   dINI.scale=12;
   dINI.angel=0;
   dINI.stepAngel=90;
   dINI.autoWidth=1;
   dINI.lineWidth=1;
   dINI.color=0;
   dINI.state=1;
   dINI.diameterNumber=0;
   dINI.length=2;
   dINI.nameBlock=1;
   return dINI;
  }

//**********************************************************
  public void saveINI(String fileName, DataCHINI d) {
//**********************************************************
	String tINI[] = new String[sINI.length];
	String tIni;
    File f;
    try{
    tINI[0]=new String(sINI[0]+"="+new Integer(d.representation).toString());
    tINI[1]=new String(sINI[1]+"="+new Integer(d.scale).toString());
    tINI[2]=new String(sINI[2]+"="+new Double(d.angel).toString());
    tINI[3]=new String(sINI[3]+"="+new Double(d.stepAngel).toString());
    tINI[4]=new String(sINI[4]+"="+new Integer(d.autoWidth).toString());
    tINI[5]=new String(sINI[5]+"="+new Double(d.lineWidth).toString());
    tINI[6]=new String(sINI[6]+"="+new Integer(d.color).toString());
    tINI[7]=new String(sINI[7]+"="+new Integer(d.state).toString());
    tINI[8]=new String(sINI[8]+"="+new Integer(d.diameterNumber).toString());
    // The float length is widened to double before formatting, so a length of 2 is written as
    // "2.0".
    tINI[9]=new String(sINI[9]+"="+new Double(d.length).toString());
    tINI[10]=new String(sINI[10]+"="+new Integer(d.nameBlock).toString());
    f = new File(fileName, 2);
    int k=0;
    tIni="";
    while (true) {
      // Every line, including the last, ends with CRLF.
      tIni=new String(tIni+tINI[k]+"\r\n");
      k++;
      if  (k >= sINI.length) break;
    }
    f.writeStringCharsAnsi(tIni);
    f.close();
    }
    catch (NumberFormatException ne) {}
  }
//**********************************************************

}
