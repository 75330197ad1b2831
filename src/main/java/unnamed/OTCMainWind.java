/*
 * Runs a fixed-size dialog in which the user picks which of four quarters of a circle or rhombus
 * symbol are filled, sets its diameter and line width, optionally names it, and then places copies
 * of it through the bCAD calls. Quarter check boxes and clicks on the preview panel both go
 * through chBox_checkedChanged to pCPaint, which redraws the preview from the check states, the
 * shared x, y and r geometry and the circle flag. The settings are loaded from OTC.ini in the
 * constructor and written back by saveData on closing or Esc. On first activation the window
 * handle is registered with bCAD, and onClosing unregisters it.
 */
package unnamed;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.io.File;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Help;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.MouseEventHandler;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.PaintEventHandler;
import com.ms.wfc.ui.Panel;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.PictureBox;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;
import com.ms.wfc.ui.Rectangle;
import com.ms.wfc.util.Value;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class OTCMainWind extends Form {
    /**
     * Passed unchanged as the key argument to bCAD.setObjectData when a named symbol is inserted.
     */
    private final String GUID = "{16809181-9560-11d3-8178-CB7940AF9876}";
    /**
     * Preview centre coordinates, set once in the constructor as half the panel size minus 2; with
     * the designed 120-pixel panel both are 58. They divide the panel into the four quarters for
     * drawing and for mouse hits.
     */
    private int x,y;
    /**
     * Bounding box of the preview circle, from (1,1) with width and height 2*x-2 and 2*y-2; for x
     * = y = 58 it is 114 by 114.
     */
    private Rectangle r;
    /**
     * Diameter passed to DrawOTC.drawCrossCircle; it only changes when edtD_leave accepts a value
     * or readData and setDefaults set it.
     */
    private double d = 10.;
    private double width = 1.;
    private Color activeBackGround;
    /**
     * Mirrors rButCir: true draws the preview as four pie slices, false as four triangles of a
     * rhombus.
     */
    private boolean circle = true;
    /**
     * Context handle from the constructor, passed as the first argument to every bCAD and DrawOTC
     * call.
     */
    private long ctxt;
    /**
     * Set when this form registers its handle with bCAD in onActivate; onClosing checks it before
     * unregistering.
     */
    private boolean m_registered = false;
    private boolean m_topWindow;
    /**
     * Makes the registration in onActivate run only on the first activation.
     */
    private boolean m_inited = false;
    Container components = new Container();
    CheckBox chBoxC1 = new CheckBox();
    Panel panelCircle = new Panel();
    GroupBox grBoxView = new GroupBox();
    GroupBox grBoxParam = new GroupBox();
    Edit edtD = new Edit();
    Button butFinish = new Button();
    CheckBox chBoxC3 = new CheckBox();
    CheckBox chBoxC2 = new CheckBox();
    PictureBox picBoxD = new PictureBox();
    Edit edtLW = new Edit();
    PictureBox picBoxLW = new PictureBox();
    GroupBox grBoxName = new GroupBox();
    CheckBox chBoxName = new CheckBox();
    Edit edtName = new Edit();
    PictureBox picBoxCircle = new PictureBox();
    PictureBox picBoxRomb = new PictureBox();
    RadioButton rButCir = new RadioButton();
    RadioButton rButRomb = new RadioButton();
    CheckBox chBoxC4 = new CheckBox();
    Button butHelp = new Button();

    /**
     * Validates the line-width field when focus leaves it; on success the text is rewritten in
     * Double form, so "2" becomes "2.0".
     */
    private void edtLW_leave(Object sender, Event e) {
        String str=edtLW.getText();
        if (convert(str)) {
            width = Value.toDouble(str);
            edtLW.setText(Double.valueOf(width).toString());
        } else {
            // On bad input width keeps its old value, and focus returns to the field with its text
            // selected so the user can retype it.
            setActiveControl(edtLW);
            edtLW.selectAll();
            MessageBox.show(this, "Введите число больше 0", "Ошибка ввода", 48);
        }
    }

    /**
     * Expects at least nine non-empty lines of the form key=value in the order saveData writes
     * them, and fills the controls, d and width from the values only. Any missing line, missing
     * value (other than Name) or bad number falls back to setDefaults.
     */
    private boolean readData(){
        String [] tmp=new String [9];
        String [] var=new String [9];
        String [] val=new String [9];
        StringTokenizer tok;
        int i;
        if (File.exists("OTC.ini")){
            File file=File.openRead("OTC.ini");
            String content=file.readStringCharsAnsi((int)file.getLength());
            file.close();
            // Both CR and LF are delimiters, so empty lines are skipped rather than counted; a
            // file with fewer than nine non-empty lines gets the defaults.
            tok=new StringTokenizer(content,"\r\n");
            for (i=0;i<tmp.length;i++){
                try {
                    tmp[i]=tok.nextToken();
                }
                catch (NoSuchElementException nse){
                    setDefaults();
                    return false;
                }
            }
            i=0;
            while (i<6) {
                try {
                    tok = new StringTokenizer(tmp[i], "=");
                    var[i] = tok.nextToken();
                    val[i] = tok.nextToken();
                }
                catch (NoSuchElementException nse) {
                    setDefaults();
                    return false;
                }
                i++;
            }
            // the name line may have an empty value
            try {
                // Index 6 is the Name line, which saveData writes as "Name=" when the field is
                // empty; nextToken then has no value token, and the field is cleared instead of
                // resetting everything.
                tok = new StringTokenizer(tmp[i], "=");
                var[i] = tok.nextToken();
                val[i] = tok.nextToken();
                edtName.setText(val[i]);
            }
            catch (NoSuchElementException nse) {
                edtName.setText("");
            }
            for (i=7;i<tmp.length;i++){
                try {
                    tok=new StringTokenizer(tmp[i], "=");
                    var[i] = tok.nextToken();
                    val[i] = tok.nextToken();
                }
                catch (NoSuchElementException nse){
                    setDefaults();
                    return false;
                }
            }
            // Boolean.valueOf never throws and gives true only for the text "true" in any case;
            // only the Double and Integer parses can fall into the catch.
            try {
                chBoxC1.setChecked(Boolean.valueOf(val[0]));
                chBoxC2.setChecked(Boolean.valueOf(val[1]));
                chBoxC3.setChecked(Boolean.valueOf(val[2]));
                chBoxC4.setChecked(Boolean.valueOf(val[3]));
                d = Double.valueOf(val[4]);
                edtD.setText(Double.valueOf(d).toString());
                width = Double.valueOf(val[5]);
                edtLW.setText(Double.valueOf(width).toString());
                // NameBlock: 0 unchecks chBoxName and any other integer checks it; the change
                // fires chBoxName_checkedChanged, which enables or greys edtName.
                i=Integer.valueOf(val[7]);
                if (i==0) chBoxName.setChecked(false);
                else chBoxName.setChecked(true);
                i=Integer.valueOf(val[8]);
                // Type: 1 selects the circle, any other integer selects the rhombus, matching the
                // 1 and 2 that saveData writes.
                if (i==1) rButCir.setChecked(true);
                else rButRomb.setChecked(true);
            }
            catch (NumberFormatException nfe){
                setDefaults();
                return false;
            }
        }
        else {
            setDefaults();
            return false;
        }
        return false;
    }

    private void panelCircle_paint(Object sender, PaintEvent e) {
        pCPaint();
    }


    /**
     * Saves the settings before unregistering, and unregisters only if this form was the one that
     * registered in onActivate.
     */
    protected void onClosing(CancelEvent e) {
        saveData();
        if(m_topWindow) {
            // A top window that is not registered means onActivate and onClosing are out of step,
            // so this stops with an Error rather than unregistering twice.
            if(!m_registered) throw new Error("Error in bCADForm");
            m_registered = false;
            bCAD.unregisterRootWindow(this.getHandle());
        }
        super.onClosing(e);
    }

    /**
     * initForm must run first so the panel has its designed size before x, y and r are taken from
     * it.
     */
    public OTCMainWind(long ctxt){
        initForm();
        this.ctxt=ctxt;
        x=panelCircle.getWidth()/2-2;
        y=panelCircle.getHeight()/2-2;
        r=new Rectangle(1,1,2*x-2, 2*y-2);
        // Captured before readData, because readData can toggle chBoxName and its handler restores
        // edtName's colour from this value through editSetEnabled.
        activeBackGround=edtName.getBackColor();
        readData();
    }

    /**
     * Changes colour and enabled state only when the state actually differs, so repeated calls
     * with the same flag leave the control as it is.
     */
    private void editSetEnabled(Edit edt, boolean enabled){
        if (enabled) {
            if (!edt.getEnabled()) {
                edt.setBackColor(activeBackGround);
                edt.setEnabled(true);
            }
        }
        else {
            if (edt.getEnabled()) {
                edt.setBackColor(Color.INACTIVEBORDER);
                edt.setEnabled(false);
            }
        }
    }

    /**
     * Draws all four quarters each time, black if its check box is set and white otherwise, so
     * unchecking a quarter paints white over the old black fill.
     */
    private void pCPaint(){
        Graphics g= panelCircle.createGraphics();
        g.setPen(new Pen(Color.BLACK));
        if (circle) {
            if (chBoxC1.getChecked()) {
                g.setBrush(new Brush(Color.BLACK));
                // Top-left slice, bounded by the top-centre point (x-1,0) and the left-centre
                // point (0,y-1); with x = y = 58 these are (57,0) and (0,57).
                g.drawPie(r, new Point(x - 1, 0), new Point(0, y - 1));
            } else {
                g.setBrush(new Brush(Color.WHITE));
                g.drawPie(r, new Point(x - 1, 0), new Point(0, y - 1));
            }
            if (chBoxC2.getChecked()) {
                g.setBrush(new Brush(Color.BLACK));
                g.drawPie(r, new Point(2 * x - 1, y - 1), new Point(x - 1, 0));
            } else {
                g.setBrush(new Brush(Color.WHITE));
                g.drawPie(r, new Point(2 * x - 1, y - 1), new Point(x - 1, 0));
            }
            if (chBoxC3.getChecked()) {
                g.setBrush(new Brush(Color.BLACK));
                g.drawPie(r, new Point(0, y - 1), new Point(x - 1, 2 * y - 1));
            } else {
                g.setBrush(new Brush(Color.WHITE));
                g.drawPie(r, new Point(0, y - 1), new Point(x - 1, 2 * y - 1));
            }
            if (chBoxC4.getChecked()) {
                g.setBrush(new Brush(Color.BLACK));
                g.drawPie(r, new Point(x - 1, 2 * y - 1), new Point(2 * x - 1, y - 1));
            } else {
                g.setBrush(new Brush(Color.WHITE));
                g.drawPie(r, new Point(x - 1, 2 * y - 1), new Point(2 * x - 1, y - 1));
            }
        }
        else {
            // Rhombus mode: each quarter is a triangle from two diamond corners to the centre
            // (x-1,y-1); quarter 1 joins (57,0), (0,57) and (57,57) for the designed panel.
            if (chBoxC1.getChecked()) {
                g.setBrush(new Brush(Color.BLACK));
                g.drawPolygon(new Point[]{new Point(x - 1, 0), new Point(0, y - 1), new Point(x - 1, y - 1)});
            } else {
                g.setBrush(new Brush(Color.WHITE));
                g.drawPolygon(new Point[]{new Point(x - 1, 0), new Point(0, y - 1), new Point(x - 1, y - 1)});
            }
            if (chBoxC2.getChecked()) {
                g.setBrush(new Brush(Color.BLACK));
                g.drawPolygon(new Point[]{new Point(2 * x - 1, y - 1), new Point(x - 1, 0), new Point(x - 1, y - 1)});
            } else {
                g.setBrush(new Brush(Color.WHITE));
                g.drawPolygon(new Point[]{new Point(2 * x - 1, y - 1), new Point(x - 1, 0), new Point(x - 1, y - 1)});
            }
            if (chBoxC3.getChecked()) {
                g.setBrush(new Brush(Color.BLACK));
                g.drawPolygon(new Point[]{new Point(0, y - 1), new Point(x - 1, 2 * y - 1), new Point(x - 1, y - 1)});
            } else {
                g.setBrush(new Brush(Color.WHITE));
                g.drawPolygon(new Point[]{new Point(0, y - 1), new Point(x - 1, 2 * y - 1), new Point(x - 1, y - 1)});
            }
            if (chBoxC4.getChecked()) {
                g.setBrush(new Brush(Color.BLACK));
                g.drawPolygon(new Point[]{new Point(x - 1, 2 * y - 1), new Point(2 * x - 1, y - 1), new Point(x - 1, y - 1)});
            } else {
                g.setBrush(new Brush(Color.WHITE));
                g.drawPolygon(new Point[]{new Point(x - 1, 2 * y - 1), new Point(2 * x - 1, y - 1), new Point(x - 1, y - 1)});
            }
        }
        // The Graphics is made anew on every call, so it is released here.
        g.dispose();
    }

    private void chBox_checkedChanged(Object sender, Event e) {
        pCPaint();
    }

    // true if the string is a number greater than 0
    private boolean convert(String str) {
        try {
            if (Value.toDouble(str) <= 0.0) return false;
            return true;
        }
        catch (ArrayIndexOutOfBoundsException aie) {
            return false;
        }
        catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Builds the layout; every focusable control gets app_keyDown so Esc works wherever focus is.
     */
    private void initForm() {
        IResourceManager resources = new ResourceManager(this,
                "OTCMainWind");
        this.setText("Однотипные элементы");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(1);
        this.setClientSize(new Point(424, 199));
        this.setIcon((Icon) resources.getObject("this_icon"));
        this.setMaximizeBox(false);
        this.setMinimizeBox(false);
        this.setStartPosition(1);
        // The form's own key handler covers key presses that reach the form rather than a child
        // control.
        this.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        chBoxC1.setLocation(new Point(8, 24));
        chBoxC1.setSize(new Point(26, 16));
        chBoxC1.setTabIndex(1);
        chBoxC1.setText("&1");
        chBoxC1.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        chBoxC1.addOnCheckedChanged(new EventHandler(this,
                "chBox_checkedChanged"));
        panelCircle.setBackColor(Color.WHITE);
        panelCircle.setLocation(new Point(40, 40));
        panelCircle.setSize(new Point(120, 120));
        panelCircle.setTabIndex(0);
        panelCircle.setText("panel1");
        panelCircle.setBorderStyle(2);
        panelCircle.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        panelCircle.addOnMouseDown(new MouseEventHandler(this,
                "panelCircle_mouseDown"));
        panelCircle.addOnPaint(new PaintEventHandler(this,
                "panelCircle_paint"));
        grBoxView.setLocation(new Point(8, 0));
        grBoxView.setSize(new Point(200, 192));
        grBoxView.setTabIndex(1);
        grBoxView.setTabStop(false);
        grBoxView.setText("");
        grBoxParam.setLocation(new Point(216, 64));
        grBoxParam.setSize(new Point(200, 96));
        grBoxParam.setTabIndex(3);
        grBoxParam.setTabStop(false);
        grBoxParam.setText("");
        edtD.setLocation(new Point(52, 17));
        edtD.setSize(new Point(44, 20));
        edtD.setTabIndex(1);
        edtD.setText("10.0");
        edtD.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        edtD.addOnLeave(new EventHandler(this, "edtD_leave"));
        butFinish.setLocation(new Point(216, 168));
        butFinish.setSize(new Point(120, 24));
        butFinish.setTabIndex(0);
        butFinish.setText("Вставить");
        butFinish.addOnClick(new EventHandler(this, "butFinish_click"));
        butFinish.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        chBoxC3.setLocation(new Point(8, 160));
        chBoxC3.setSize(new Point(26, 16));
        chBoxC3.setTabIndex(3);
        chBoxC3.setText("&3");
        chBoxC3.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        chBoxC3.addOnCheckedChanged(new EventHandler(this,
                "chBox_checkedChanged"));
        chBoxC2.setLocation(new Point(168, 24));
        chBoxC2.setSize(new Point(26, 16));
        chBoxC2.setTabIndex(2);
        chBoxC2.setText("&2");
        chBoxC2.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        chBoxC2.addOnCheckedChanged(new EventHandler(this,
                "chBox_checkedChanged"));
        picBoxD.setEnabled(false);
        picBoxD.setLocation(new Point(12, 12));
        picBoxD.setSize(new Point(32, 32));
        picBoxD.setTabIndex(0);
        picBoxD.setTabStop(false);
        picBoxD.setText("pictureBox1");
        picBoxD.setImage((Icon) resources.getObject("picBoxD_image"));
        edtLW.setLocation(new Point(144, 17));
        edtLW.setSize(new Point(44, 20));
        edtLW.setTabIndex(3);
        edtLW.setText("1.0");
        edtLW.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        edtLW.addOnLeave(new EventHandler(this, "edtLW_leave"));
        picBoxLW.setEnabled(false);
        picBoxLW.setLocation(new Point(106, 13));
        picBoxLW.setSize(new Point(32, 28));
        picBoxLW.setTabIndex(2);
        picBoxLW.setTabStop(false);
        picBoxLW.setText("pictureBox2");
        picBoxLW.setImage((Icon) resources.getObject("picBoxLW_image"));
        picBoxLW.setSizeMode(3);
        grBoxName.setLocation(new Point(216, 8));
        grBoxName.setSize(new Point(200, 56));
        grBoxName.setTabIndex(2);
        grBoxName.setTabStop(false);
        grBoxName.setText("");
        chBoxName.setSize(new Point(88, 16));
        chBoxName.setTabIndex(0);
        chBoxName.setText("Вставить как");
        chBoxName.setChecked(true);
        chBoxName.setCheckState(1);
        chBoxName.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        chBoxName.addOnCheckedChanged(new EventHandler(this,
                "chBoxName_checkedChanged"));
        edtName.setLocation(new Point(8, 24));
        edtName.setSize(new Point(184, 20));
        edtName.setTabIndex(1);
        edtName.setText("");
        edtName.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        picBoxCircle.setEnabled(false);
        picBoxCircle.setLocation(new Point(16, 56));
        picBoxCircle.setSize(new Point(32, 32));
        picBoxCircle.setTabIndex(4);
        picBoxCircle.setTabStop(false);
        picBoxCircle.setText("pictureBox2");
        picBoxCircle.setImage((Icon) resources.getObject("picBoxCircle_image"));
        picBoxRomb.setEnabled(false);
        picBoxRomb.setLocation(new Point(112, 56));
        picBoxRomb.setSize(new Point(32, 32));
        picBoxRomb.setTabIndex(6);
        picBoxRomb.setTabStop(false);
        picBoxRomb.setText("pictureBox2");
        picBoxRomb.setImage((Icon) resources.getObject("picBoxRomb_image"));
        rButCir.setLocation(new Point(56, 64));
        rButCir.setSize(new Point(32, 16));
        rButCir.setTabIndex(5);
        rButCir.setTabStop(true);
        rButCir.setText(" ");
        rButCir.setChecked(true);
        rButCir.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        rButCir.addOnCheckedChanged(new EventHandler(this, "rButCir_checkedChanged"));

        rButRomb.setLocation(new Point(152, 64));
        rButRomb.setSize(new Point(32, 16));
        rButRomb.setTabIndex(7);
        rButRomb.setText(" ");
        rButRomb.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        chBoxC4.setLocation(new Point(168, 160));
        chBoxC4.setSize(new Point(26, 16));
        chBoxC4.setTabIndex(4);
        chBoxC4.setText("&4");
        chBoxC4.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
        chBoxC4.addOnCheckedChanged(new EventHandler(this,
                "chBox_checkedChanged"));
        butHelp.setLocation(new Point(344, 168));
        butHelp.setSize(new Point(72, 24));
        butHelp.setTabIndex(4);
        butHelp.setText("Помощь");
        butHelp.addOnClick(new EventHandler(this, "butHelp_click"));
        // Parents the controls: the quarter boxes and preview panel go into grBoxView, the size
        // and shape controls into grBoxParam, and the name controls into grBoxName.
        this.setNewControls(new Control[] {butHelp, grBoxView, grBoxName, grBoxParam, butFinish});
        grBoxView.setNewControls(new Control[] {chBoxC4, chBoxC3, chBoxC2, chBoxC1, panelCircle});
        grBoxParam.setNewControls(new Control[] {rButRomb, rButCir, picBoxRomb, picBoxCircle, picBoxLW, edtLW, picBoxD, edtD});
        grBoxName.setNewControls(new Control[] {edtName, chBoxName});
    }
    /**
     * Resets only the quarters, diameter and line width; the name, name check box and shape
     * selection keep their current state.
     */
    private void setDefaults(){
        chBoxC1.setChecked(true);
        chBoxC2.setChecked(false);
        chBoxC3.setChecked(false);
        chBoxC4.setChecked(true);
        d=10.;
        edtD.setText(Double.valueOf(d).toString());
        width=1.;
        edtLW.setText(Double.valueOf(width).toString());
    }
    /**
     * Toggles the check box for the quarter hit, split at x and y; the change fires
     * chBox_checkedChanged, which repaints. With x = y = 58, a click at (70,30) toggles chBoxC2
     * and one at (58,58) toggles chBoxC1.
     */
    private void panelCircle_mouseDown(Object sender, MouseEvent e) {
        // Points on the centre lines count as the left or top side; the four conditions cover
        // every point, so each click toggles exactly one quarter.
        if (e.x<=x && e.y<=y){
            chBoxC1.setChecked(!chBoxC1.getChecked());
            setActiveControl(chBoxC1);
        }
        else if (e.x>x && e.y<=y){
            chBoxC2.setChecked(!chBoxC2.getChecked());
            setActiveControl(chBoxC2);
        }
        else if (e.x<=x && e.y>y){
            chBoxC3.setChecked(!chBoxC3.getChecked());
            setActiveControl(chBoxC3);
        }
        else if (e.x>x && e.y>y){
            chBoxC4.setChecked(!chBoxC4.getChecked());
            setActiveControl(chBoxC4);
        }
    }
    /**
     * Writes nine CRLF-terminated key=value lines in the order that readData reads them back by
     * position.
     */
    private void saveData(){
        String [] datas=new String [9];
        String string="";
        try {
            datas[0] = "Quarter1=" + chBoxC1.getChecked();
            datas[1] = "Quarter2=" + chBoxC2.getChecked();
            datas[2] = "Quarter3=" + chBoxC3.getChecked();
            datas[3] = "Quarter4=" + chBoxC4.getChecked();
            datas[4] = "Diameter=" + d;
            datas[5] = "LineWidth=" + width;
            datas[6]="Name="+edtName.getText();
            datas[7]="NameBlock=";
            if (chBoxName.getChecked()) datas[7]=datas[7]+"1";
            else datas[7]=datas[7]+"0";
            datas[8]="Type=";
            if (rButCir.getChecked()) datas[8]=datas[8]+"1";
            else datas[8]=datas[8]+"2";

            File file=new File("OTC.ini", 2);
            // Lines are joined in array order; readData depends on this order, not on the key
            // names.
            for (int i=0;i<datas.length;i++) string=string+datas[i]+"\r\n";
            file.writeStringCharsAnsi(string);
            file.close();
        }
        catch (NumberFormatException nfi){}
    }
    /**
     * Registers the window handle with bCAD on the first activation only; a form that finds
     * m_registered already set then is not treated as the top window, so onClosing skips
     * unregistering it.
     */
    protected void onActivate(Event e) {
        super.onActivate(e);
        if(m_inited) return;
        if(m_registered) m_topWindow = false;
        else {
            m_topWindow = true;
            m_registered = true;
            bCAD.registerRootWindow(this.getHandle());
        }
        m_inited = true;
    }

    private void chBoxName_checkedChanged(Object sender, Event e) {
        editSetEnabled(edtName,chBoxName.getChecked());
    }


    /**
     * Key code 27 saves the settings first, since the application exits at once after it.
     */
    private void app_keyDown(Object sender, KeyEvent e) {
        // Esc
        if (e.keyData == 27) {
            saveData();
            Application.exit();
        }
    }

    public void dispose(){
        super.dispose();
        components.dispose();
    }


    /**
     * Hides the dialog, creates the symbol in bCAD and lets the user place it at one or more
     * points, then shows the dialog again.
     */
    private void butFinish_click(Object sender, Event e) {
        this.hide();
        double [] koord=new double[3];
        // Shape code 1 is the circle and 2 the rhombus, the same values saveData writes for Type.
        int type=1;
        if ((rButRomb.getChecked())){
            type=2;
        }
        // Only obj[0] is used afterwards, for naming or deleting; the whole array is handed to the
        // fantom and translate calls.
        int [] obj=DrawOTC.drawCrossCircle(ctxt,d,width,chBoxC1.getChecked(),chBoxC2.getChecked(),chBoxC3.getChecked(),chBoxC4.getChecked(),type);
        if (chBoxName.getChecked()){
            bCAD.setObjectComment(ctxt,obj[0],edtName.getText());
            // Marks the named object with the GUID key and a one-byte array.
            bCAD.setObjectData(ctxt,obj[0],GUID,(new byte[1]));
        }
        // koord is still all zeros here, so the first fantom is shown from the origin.
        bCAD.setFantom(ctxt,koord,obj);
        double [] copy=new double[3];
        // getCoord returning 0 means a point was given: the object is moved from koord to that
        // point, which then becomes koord for the new fantom.
        if(bCAD.getCoord(ctxt,"Base circle point.",copy,0)==0){
            bCAD.translate(ctxt,obj,false,koord,copy);
            koord[0]=copy[0];
            koord[1]=copy[1];
            koord[2]=copy[2];
            bCAD.fixState(ctxt,0);
            bCAD.setFantom(ctxt,koord,obj);
            // Each further point calls translate with true, always from koord, which stays at the
            // first point; the loop ends when getCoord returns non-zero.
            while (bCAD.getCoord(ctxt,"Base circle point.",copy,0)==0){
                bCAD.translate(ctxt,obj,true,koord,copy);
                bCAD.fixState(ctxt,0);
            }
        }
        else{
            // If no first point is given, the created object is removed so nothing is left behind.
            bCAD.clearFantom(ctxt);
            bCAD.deleteObject(ctxt,obj[0]);
        }
        // Runs on both paths, after the placement loop or after deletion, before the dialog
        // returns.
        bCAD.clearFantom(ctxt);
        bCAD.fetchEditor(ctxt);
        this.show();
    }

    private void butHelp_click(Object sender, Event e) {
        Help.showHelp(this, "Support\\OTC.chm");
    }

    /**
     * rButRomb has no handler of its own, so a switch in either direction is seen here as
     * rButCir's check changing.
     */
    private void rButCir_checkedChanged(Object sender, Event e) {
        circle=rButCir.getChecked();
        Graphics g=panelCircle.createGraphics();
        // The panel is cleared to white first because the rhombus triangles do not cover the parts
        // of a black circle outside the diamond.
        g.setBackColor(Color.WHITE);
        g.clearRect(panelCircle.getClientRect());
        g.dispose();
        pCPaint();
    }

    /**
     * Same check as edtLW_leave for the diameter; on bad input d keeps its previous value.
     */
    private void edtD_leave(Object sender, Event e) {
        String str=edtD.getText();
        // For example "12" is accepted and shown again as "12.0", while "0" or "abc" brings the
        // warning box.
        if (convert(str)) {
            d = Value.toDouble(str);
            edtD.setText(Double.valueOf(d).toString());
        } else {
            setActiveControl(edtD);
            edtD.selectAll();
            MessageBox.show(this, "Введите число больше 0", "Ошибка ввода", 48);
        }
    }
}
