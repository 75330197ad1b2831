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
   * Position matters: line k of the file must start with sINI[k], and values[k] feeds the field
   * assigned from index k.
   */
  private final String sINI[]={"representation","scale","angel","stepAngel",
                               "autoWidth","lineWidth","color","state",
                               "diameterNumber","length","nameBlock"};
//**********************************************************
  public DataCHINI readINI(String fileName) {
//**********************************************************
	String lines[] = new String[sINI.length];
	String keys[] = new String[sINI.length];
	String values[] = new String[sINI.length];
    File f;
    String content;
    StringTokenizer st2,st;
	if(File.exists(fileName)){
    f = File.openRead(fileName);
    content = f.readStringCharsAnsi((int)f.getLength());
    f.close();
    // Both CR and LF are delimiters, so blank lines yield no token and do not count toward the
    // eleven lines.
    st = new StringTokenizer(content, "\r\n");
    int k=0;
    // Takes the first eleven lines; fewer gives defaults, and extra lines are ignored.
    while (true) {
	  try {
        lines[k] = st.nextToken();
	  } catch (NoSuchElementException e) {
        return defaultDataINI();
	  }
      if  (++k >= sINI.length) break;}
    k=0;
    while (true) {
	  try {
        st2 = new StringTokenizer(lines[k], "=");
        keys[k] = st2.nextToken();
        // An exact, case-sensitive match is required, so "scale=12" as the first line fails
        // against "representation".
        if (keys[k].compareTo(sINI[k])!=0) return defaultDataINI();
        // The value ends at the next '=', so "scale=12=3" yields "12"; "scale=" has no second
        // token and gives defaults.
        values[k] = st2.nextToken();	  } catch (NoSuchElementException e) {
        return defaultDataINI();
	  }
      if  (++k >= sINI.length) break;}
      // Integer fields reject decimals, so "scale=12.0" throws here and the partly filled fields
      // are all overwritten by the defaults.
      try{
      dINI.representation=new Integer(values[0]).intValue();
      dINI.scale=new Integer(values[1]).intValue();
      dINI.angel=new Double(values[2]).doubleValue();
      dINI.stepAngel=new Double(values[3]).doubleValue();
      dINI.autoWidth=new Integer(values[4]).intValue();
      dINI.lineWidth=new Double(values[5]).doubleValue();
      dINI.color=new Integer(values[6]).intValue();
      dINI.state=new Integer(values[7]).intValue();
      dINI.diameterNumber=new Integer(values[8]).intValue();
      dINI.length=(float)new Double(values[9]).doubleValue();
      dINI.nameBlock=new Integer(values[10]).intValue();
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
	String lines[] = new String[sINI.length];
	String text;
    File f;
    try{
    lines[0]=sINI[0]+"="+d.representation;
    lines[1]=sINI[1]+"="+d.scale;
    lines[2]=sINI[2]+"="+d.angel;
    lines[3]=sINI[3]+"="+d.stepAngel;
    lines[4]=sINI[4]+"="+d.autoWidth;
    lines[5]=sINI[5]+"="+d.lineWidth;
    lines[6]=sINI[6]+"="+d.color;
    lines[7]=sINI[7]+"="+d.state;
    lines[8]=sINI[8]+"="+d.diameterNumber;
    // The float length is widened to double before formatting, so a length of 2 is written as
    // "2.0".
    lines[9]=sINI[9]+"="+d.length;
    lines[10]=sINI[10]+"="+d.nameBlock;
    f = new File(fileName, 2);
    int k=0;
    text="";
    while (true) {
      // Every line, including the last, ends with CRLF.
      text=text+lines[k]+"\r\n";
      k++;
      if  (k >= sINI.length) break;
    }
    f.writeStringCharsAnsi(text);
    f.close();
    }
    catch (NumberFormatException ne) {}
  }
//**********************************************************

}
