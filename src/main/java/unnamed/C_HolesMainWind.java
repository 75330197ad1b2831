/*
 * Lets the user choose one of nine centre-hole forms and a size from the tables in mD, then draws
 * that hole into a bCAD drawing, scaled and rotated. The user can place it once and then again at
 * further points. A radio button or menu click sets state, moves the menu check mark and refills
 * the two parallel diameter combos through a load method. A combo selection then refreshes the
 * cone angle, the designation and the length limit. butFinish_click reads state, the selected
 * index and the same tables, draws the hole through CentreHoles, then groups, scales, rotates and
 * places it. View, scale, angle, step, width, colour, form, size, length and naming are restored
 * from an INI record at construction and saved on close, on Exit and on Esc.
 */
package unnamed;

import cbut.ColorButton;
import cbut.ColorChangedHandler;
import cbut.ColorEvent;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ComboBox;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Cursor;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Help;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.MainMenu;
import com.ms.wfc.ui.MenuItem;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.PaintEventHandler;
import com.ms.wfc.ui.Panel;
import com.ms.wfc.ui.PictureBox;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;
import com.ms.wfc.ui.StatusBarPanel;
import com.ms.wfc.ui.TabControl;
import com.ms.wfc.ui.TabPage;
import com.ms.wfc.ui.ToolTip;
import com.ms.wfc.util.Value;

import java.util.StringTokenizer;

import smp.CentreHoles;
import smp.Util;

public class 
C_HolesMainWind extends Form{
	/**
	 * Size tables (tABT, tCE, tFH, tP, tR) and form names that fill the combos and feed the
	 * drawing; its allOK flag decides whether the constructor builds anything at all.
	 */
	public C_HolesData mD = new C_HolesData() ;
	/**
	 * rSI reads dINI from "CentreHoles.ini" in readAppINI and writes it back in saveAppINI, so
	 * dINI is the single record that carries settings between runs.
	 */
	private ReadSaveCHINI rSI = new ReadSaveCHINI();
	private DataCHINI dINI = new DataCHINI() ;
	
	/**
	 * Which diameter combo the user last entered: 1 for cboD, 2 for cboD1. Only that combo's
	 * selection handler copies its index to the other, so the programmatic change on the other
	 * combo fires a handler that does nothing and the pair never loops.
	 */
	private int cboEnter = 1;
	/**
	 * The numbers are 1-based positions in mnuForm's item list, so getMenuItem(state - 1) is the
	 * matching menu entry; the A..T order passed to setMenuItems in initForm must stay in step
	 * with them.
	 */
	private int state = 1;// =1-A =2-B =3-C E =4 F =5 H =6 P =7 R =8 T =9
	/**
	 * Lower bound for edtL, taken by loadEdtL from the current table row for forms F, H and P and
	 * checked by edtL_leave and onMouseDown.
	 */
	private float lmin = 0;
	private String name ="";
	/**
	 * Context handle handed to every bCAD call and to the CentreHoles and Util helpers.
	 */
	private long ctxt;
	/**
	 * Set at the end of the constructor from tabCtrl's location and item size, and used only for
	 * the hand-made header hit tests.
	 */
	int xC, x1, yC, y1 ; //границы вкладки
	/**
	 * Colour number from butColor, passed to both drawing helpers and saved to the settings.
	 */
	private int color = 0;
	/**
	 * angel is the rotation in degrees that is applied to the inserted hole and shown in the
	 * preview. step is what the arrow pictures add or subtract. lineWidth is used only when
	 * picBoxLW has border style 2.
	 */
	private double angel = 0,step = 90, lineWidth = 1;
	/**
	 * Eight points of the preview outline inside the 88x88 picPreview; the last repeats the first
	 * so the polygon closes, and drawPreview rotates all of them about (44,44) before drawing.
	 */
	private Point [] sP = new Point [8];
	{
		sP[0] = new Point (16,44); sP[1] = new Point (29,31);
		sP[2] = new Point (48,31); sP[3] = new Point (72,17);
		sP[4] = new Point (72,71); sP[5] = new Point (48,57);
		sP[6] = new Point (29,57); sP[7] = new Point (16,44);
	}
	/**
	 * m_registered and m_topWindow let onClosing undo the registerRootWindow done in onActivate;
	 * m_inited limits that registration step to the first activation.
	 */
	private boolean m_registered = false;
	private boolean m_topWindow;
	private boolean m_inited = false;
	
	// Required for Visual J++ Form Designer support
	Container components = new Container();
	MainMenu mainMenu = new MainMenu();
	MenuItem mnuForm = new MenuItem();
	MenuItem mnuAbout = new MenuItem();
	MenuItem mnuExit = new MenuItem();
	MenuItem mnuA = new MenuItem();
	MenuItem mnuB = new MenuItem();
	MenuItem mnuT = new MenuItem();
	MenuItem mnuC = new MenuItem();
	MenuItem mnuE = new MenuItem();
	MenuItem mnuR = new MenuItem();
	MenuItem mnuF = new MenuItem();
	MenuItem mnuH = new MenuItem();
	MenuItem mnuP = new MenuItem();
	Button butFinish = new Button();
	StatusBarPanel statusBarPanel2 = new StatusBarPanel();
	StatusBarPanel statusBarPanel1 = new StatusBarPanel();
	TabControl tabCtrl = new TabControl();
	PictureBox picBox5 = new PictureBox();
	RadioButton rButR = new RadioButton();
	RadioButton rButF = new RadioButton();
	PictureBox picBox3a = new PictureBox();
	PictureBox picBox3b = new PictureBox();
	GroupBox grBoxType = new GroupBox();
	TabPage tabPage2 = new TabPage();
	TabPage tabPage1 = new TabPage();
	PictureBox picBox4 = new PictureBox();
	PictureBox picBox2 = new PictureBox();
	PictureBox picBox1 = new PictureBox();
	/**
	 * Created with the components container, so dispose releases it along with the form.
	 */
	ToolTip myTip = new ToolTip(components);
	GroupBox grBoxCurCh = new GroupBox();
	Label lblCurCh = new Label();
	CheckBox chBoxName = new CheckBox();
	RadioButton rButA = new RadioButton();
	RadioButton rButC = new RadioButton();
	PictureBox picBox6a = new PictureBox();
	PictureBox picBox6b = new PictureBox();
	RadioButton rButT = new RadioButton();
	RadioButton rButB = new RadioButton();
	RadioButton rButE = new RadioButton();
	RadioButton rButH = new RadioButton();
	RadioButton rButP = new RadioButton();
	GroupBox grBoxNF = new GroupBox();
	Label lblFN = new Label();
	GroupBox grBoxParam = new GroupBox();
	ComboBox cboD = new ComboBox();
	ComboBox cboD1 = new ComboBox();
	Edit edtL = new Edit ();
	Edit edtAlfa = new Edit ();
	Label label1 = new Label();
	Label label2 = new Label();
	Label label3 = new Label();
	Label label4 = new Label();
	GroupBox groupBox5 = new GroupBox();
	Label label9 = new Label();
	ComboBox cboScale = new ComboBox();
	RadioButton rButTop = new RadioButton();
	RadioButton rButMain = new RadioButton();
	PictureBox picBoxTop = new PictureBox();
	PictureBox picBoxMain2 = new PictureBox();
	GroupBox grBox3 = new GroupBox();
	Button butOnDraw = new Button();
	/**
	 * Drawn by drawPreview, which clears and rotates about an 88x88 area; resizing the panel means
	 * changing those numbers too.
	 */
	Panel picPreview = new Panel();
	Label label10 = new Label();
	Edit edtStep = new Edit ();
	PictureBox pictureBox11 = new PictureBox();
	PictureBox picAngelUp = new PictureBox();
	PictureBox picAngelDown = new PictureBox();
	Edit edtAngel = new Edit ();
	PictureBox picBoxA2 = new PictureBox();
	GroupBox grBox4 = new GroupBox();
	ColorButton butColor = new ColorButton();
	PictureBox pictureBox1 = new PictureBox();
	PictureBox pictureBox2 = new PictureBox();
	GroupBox grBoxLP = new GroupBox();
	Edit edtLW = new Edit ();
	PictureBox picBoxLW = new PictureBox();

	/**
	 * Any number passes, including zero and negatives, because convert runs with minNED false. On
	 * success toEdit rewrites all three edits from the fields. On failure focus goes back to
	 * edtStep with its text selected and step keeps its old value.
	 */
	private void edtStep_leave(Object sender, Event e){
		String str = edtStep.getText();
		if (convert (str,0,false)){
			step = Value.toDouble(str);
			toEdit();
		}else{
			setActiveControl (edtStep);
			edtStep.selectAll();
			MessageBox.show(this, "Введите числовое значение",
			"Ошибка ввода",48);
		}
	}

	/**
	 * Same pattern as edtStep_leave, but the width must be strictly above zero: convert("0", 0,
	 * true) fails because min is 0 and the value equals it.
	 */
	private void edtLW_leave(Object sender, Event e){
		String str = edtLW.getText();
		if (convert (str,0,true)){
			lineWidth = Value.toDouble(str);
			toEdit();
		}else{
			setActiveControl (edtLW);
			edtLW.selectAll();
			MessageBox.show(this, "Введите число больше 0.0",
			"Ошибка ввода",48);
		}
	}
			
	/**
	 * Closes the update block opened by cboBeginUpdate on both combos; every load method calls the
	 * two as a pair around its additions.
	 */
	private void cboEndUpdate(){
		cboD.endUpdate();
		cboD1.endUpdate();
	}
			
	/**
	 * Shifts an angle of 180 or more down, and one below -180 up, by whole turns, then redraws the
	 * preview and writes the result to edtAngel. Example: 200 gives 200/360+1 = 1.56, intValue 1,
	 * so 200 - 360 = -160. -200 gives -200/360+1 = 0.44, intValue 0, so -200 + 360 = 160. Callers
	 * store the returned value in angel themselves.
	 */
	private double angelConvert (double ANGEL){
		if (ANGEL >= 180){
			ANGEL-= (new Float(ANGEL/360.+1).intValue()*360);
		}
		if (ANGEL < -180){
			ANGEL+= 360 + (360*new Float(ANGEL/360.+1).intValue());
		}
		drawPreview();
		// setLines replaces the whole edit text with this one line in Float format, e.g. "-160.0".
		String [] str = {new Float(ANGEL).toString()};
		edtAngel.setLines(str);
		return ANGEL;
	}

	/**
	 * Only records the colour number; nothing is redrawn, and the value is used at the next
	 * insert.
	 */
	private void butColor_colorChanged(Object sender, ColorEvent e){
		color = butColor.getColorNumber();
	}

	/**
	 * Redrawing on every paint keeps the rotated outline visible after the panel is covered or
	 * resized.
	 */
	private void picPreview_paint(Object sender, PaintEvent e){
		drawPreview();
	}
/**
	 * main function
	 */
	public static void main(String args[]){
		// The form is built with a fixed context value, which all later bCAD calls receive as
		// ctxt.
		Application.run (new C_HolesMainWind(1976L));
	}

	/**
	 * The menu handlers only forward to the radio-button handlers, so menu and radio routes share
	 * one state change, including the check-mark move and the list reload.
	 */
	private void mnuA_click(Object sender, Event e){
		rButA_click (sender,e); 
	}

	private void mnuB_click(Object sender, Event e){
		rButB_click (sender,e); 
	}

	private void mnuF_click(Object sender, Event e){
		rButF_click (sender,e);
	}

	private void mnuR_click(Object sender, Event e){
		rButR_click (sender,e);
	}

	private void mnuT_click(Object sender, Event e){
		rButT_click (sender,e);
	}
		
	/**
	 * Pushes angel, step and lineWidth back into their edits through Float, so the text is
	 * normalized, e.g. a typed "2" becomes "2.0". Anything typed but not yet accepted in these
	 * edits is overwritten.
	 */
	private void toEdit(){
		//Edit
		edtAngel.setText(new Float(angel).toString());
		edtStep.setText(new Float(step).toString());
		edtLW.setText(new Float(lineWidth).toString());
	}

	/**
	 * Hides the form while the user picks a first point and then a direction in the drawing. angel
	 * changes only when both picks return 0. Afterwards the rubber-band start goes back to the
	 * origin in every case and the form is shown again.
	 */
	private void butOnDraw_click(Object sender, Event e){
		double [] point = new double [3];
		hide();
		if ((bCAD.getCoord (ctxt,"First point",point,0)) == 0){
			bCAD.setRubberStart(ctxt,point);
			if ((bCAD.getAngle (ctxt,"Second point",point)) == 0){
				// угол в сотых долях градуса
				angel = (int)(point[0]*18000/Math.PI);
				angel = angelConvert (angel/100);
			}
		}
		// Runs whether or not the picks succeeded; the same zeroed array becomes the new
		// rubber-band start.
		point[0] = point[1] = point[2] = 0; 
		bCAD.setRubberStart (ctxt,point);
		show();
		toEdit();
	}

	/**
	 * Resets the rotation to zero; angelConvert then redraws the preview and writes "0.0" into
	 * edtAngel.
	 */
	private void picBoxA2_click(Object sender, Event e){
		angel = 0;
		toEdit();
		angelConvert (angel);
	}

	/**
	 * Clicking the view picture selects its radio button and moves focus there, as if the button
	 * itself had been clicked.
	 */
	private void picBoxMain2_click(Object sender, Event e){
		rButMain.setChecked (true);
		setActiveControl (rButMain);
	}

	private void picBoxTop_click(Object sender, Event e){
		rButTop.setChecked (true);
		setActiveControl (rButTop);
	}
		
	/**
	 * Fills both combos in parallel from every tABT row, d in cboD and d1 in cboD1, so index k in
	 * either list means row k. Selecting index 0 while cboEnter is 1 goes through
	 * cboD_selectedIndexChanged, which syncs cboD1 and rebuilds alfa, designation and length.
	 */
	private void loadAData (){
		cboBeginUpdate();
		for (int i = 0; i < mD.tABT.length; i++){
			cboD.addItem(new Float(mD.tABT[i].d));
			cboD1.addItem(new Float(mD.tABT[i].d1));
		}
		edtAlfa.setText("60.0");
		cboD.setSelectedIndex(0);
		lblFN.setText(mD.name_Hole[0]);
		cboEndUpdate();
	}
			
	/**
	 * Starts at row 2, so combo index k is tABT row k+2. setTipCurCh and butFinish_click add the
	 * same 2, so a change to the start row here needs the matching change there.
	 */
	private void loadBData(){
		cboBeginUpdate();
		for (int i = 2; i < mD.tABT.length; i++){
			cboD.addItem(new Float(mD.tABT[i].d));
			cboD1.addItem(new Float(mD.tABT[i].d2));
		}
		edtAlfa.setText("60.0");
		cboD.setSelectedIndex(0);
		lblFN.setText(mD.name_Hole[1]);
		cboEndUpdate();
	}
		
	/**
	 * Uses rows 6 through length-5, so index k is row k+6, matching the +6 in setTipCurCh and
	 * butFinish_click. Example: with 20 rows the combos get 10 entries, rows 6 to 15.
	 */
	private void loadTData(){
		cboBeginUpdate();
		for (int i = 6; i < mD.tABT.length - 4; i++){
			cboD.addItem(new Float(mD.tABT[i].d));
			cboD1.addItem(new Float(mD.tABT[i].d3));
		}
		edtAlfa.setText("60.0");
		cboD.setSelectedIndex(0);
		lblFN.setText(mD.name_Hole[2]);
		cboEndUpdate();
	}
			
	/**
	 * All tR rows with d and d1 side by side; R has no length input, and the cone text is fixed at
	 * 60.0.
	 */
	private void loadRData(){
		cboBeginUpdate();
		for (int i = 0; i < mD.tR.length; i++){
			cboD.addItem(new Float (mD.tR[i].d));
			cboD1.addItem(new Float(mD.tR[i].d1));
		}
		cboD.setSelectedIndex(0);
		edtAlfa.setText("60.0");
		lblFN.setText(mD.name_Hole[5]);
		cboEndUpdate();
	}
			
	/**
	 * All tFH rows from row 0. edtAlfa is not written here because loadEdtAlfa sets it from the
	 * row's alfa when the selection is made.
	 */
	private void loadFData(){
		cboBeginUpdate();
		for (int i = 0; i < mD.tFH.length; i++){
			cboD.addItem(new Float(mD.tFH[i].d));
			cboD1.addItem(new Float(mD.tFH[i].d2));
		}
		cboD.setSelectedIndex(0);
		lblFN.setText(mD.name_Hole[6]);
		cboEndUpdate();
	}
		
	/**
	 * Saves settings first. If onActivate registered this window as the top window, the
	 * registration is removed; a top window found unregistered raises an Error before the base
	 * close runs.
	 */
	protected void onClosing(CancelEvent e)
	{
		saveAppINI();
		if (m_topWindow)
		{
			if (m_registered)
			{
				m_registered = false;
				bCAD.unregisterRootWindow(getHandle());
			}
			else
				throw new Error("Error in bCADForm");
		}
		super.onClosing(e);
	}
		
	private boolean convert (String str, double min, boolean minNED){
		double x = 0.0;
		try{
			x = Value.toDouble(str);
		}catch (ArrayIndexOutOfBoundsException ar){
			return false;
		}catch (NumberFormatException nf){
			return false;
		}
		if ((minNED) && ((float)x < (float)min) || (minNED) && (min==0.0)&&(x==min)){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Copies the current UI state into dINI and writes the file; called from onClosing,
	 * mnuExit_click and the Esc handler. edtL must hold text that new Double can parse, because
	 * the NumberFormatException it would throw is not caught here.
	 */
	private void saveAppINI(){
		//autoWidth
		if (edtLW.getEnabled()){
			dINI.autoWidth = 0;
		}else{
			dINI.autoWidth = 1;
		}
		//Представление
		if (rButMain.getChecked()){
			dINI.representation = 1;
		}else{
			dINI.representation = 2;
		}
		//Масштаб меню форматов cboScale
		dINI.scale = cboScale.getSelectedIndex();
		//свойства рисования
		dINI.angel = angel;//запомним угол
		dINI.stepAngel = step;//запомним шаг вращения
		dINI.lineWidth = lineWidth;//запомним толщину
		dINI.color = color;//запомним цвет
		//состояние
		dINI.state = state;
		//номер d в общем списке cboD
		dINI.diameterNumber = cboD.getSelectedIndex();
		//поле редактирования L
		String str = edtL.getText();
		dINI.length =  (new Double(str)).doubleValue();
		//имя блока
		if(chBoxName.getChecked()){
			dINI.nameBlock = 1;
		}else{
			dINI.nameBlock = 0;
		}
		rSI.saveINI("CentreHoles.ini",dINI);
	}
				
	/**
	 * All tCE rows with d and d1; forms C and E share this table and the fixed 75-degree cone
	 * text.
	 */
	private void loadCData(){
		cboBeginUpdate();
		for (int i = 0; i < mD.tCE.length; i++){
			cboD.addItem(new Float(mD.tCE[i].d));
			cboD1.addItem(new Float(mD.tCE[i].d1));
		}
		edtAlfa.setText("75.0");
		cboD.setSelectedIndex(0);
		lblFN.setText(mD.name_Hole[3]);
		cboEndUpdate();
	}
			
	/**
	 * tP rows with d and d3. The cone text stays at 60.0 because loadEdtAlfa has no case for P.
	 */
	private void loadPData(){
		cboBeginUpdate();
		for (int i = 0; i < mD.tP.length; i++){
			cboD.addItem(new Float(mD.tP[i].d));
			cboD1.addItem(new Float(mD.tP[i].d3));
		}
		edtAlfa.setText("60.0");
		cboD.setSelectedIndex(0);
		lblFN.setText(mD.name_Hole[8]);
		cboEndUpdate();
	}

	/**
	 * Acts only while cboEnter is 1, meaning the user is in cboD or a load method has just reset
	 * it. It mirrors the index to cboD1, then refreshes alfa, designation and length in that
	 * order; nameHole reads cboD's selected item.
	 */
	private void cboD_selectedIndexChanged(Object sender, Event e){
		if (cboEnter == 1){
			cboD1.setSelectedIndex(cboD.getSelectedIndex());
			loadEdtAlfa();
			nameHole();
			loadEdtL();
		}
	}

	/**
	 * Mirror of cboD_selectedIndexChanged for when the user picks from cboD1; the index copied
	 * into cboD drives the same three refreshes.
	 */
	private void cboD1_selectedIndexChanged(Object sender, Event e){
		if (cboEnter == 2){
			cboD.setSelectedIndex(cboD1.getSelectedIndex());
			loadEdtAlfa();
			nameHole();
			loadEdtL();
		}
	}

	/**
	 * Greys the designation label when the box is unchecked; butFinish_click uses that label text
	 * as the group name only while the box is checked.
	 */
	private void chBoxName_checkedChanged(Object sender, Event e){
		lblCurCh.setEnabled(chBoxName.getChecked());
	}

	/**
	 * Tab headers are hit-tested by hand against the bounds from the constructor. With x1 = 5, xC
	 * = 155, y1 = 4 and yC = 24, the second header accepts x from 157 to 304 and the first x from
	 * 6 to 154, both with y from 5 to 23. Going to the parameters page needs a valid length. Going
	 * back needs valid angle, step and width.
	 */
	protected void onMouseDown(MouseEvent e){
		//щелчок по заголовку второй вкладки
		if (e.x < 2*xC - x1 && e.y < yC && e.x > xC + 1 && e.y > y1){
			// tabCtrl may have been disabled by tabCtrl_mouseEnter, so it is enabled again before
			// the page changes.
			if (convert (edtL.getText(),lmin,true)){
				tabCtrl.setEnabled(true);
				tabCtrl.setSelectedIndex(1);
			}else{
				activeIfFalse(edtL,lmin,true);
			}
		}
		//щелчок по заголовку первой вкладки
		if (e.x < xC && e.y < yC && e.x > x1 && e.y > y1){
			boolean okAngel = convert (edtAngel.getText(),0,false);
			if (!okAngel){
				activeIfFalse(edtAngel,0,false);
			}
			boolean okStep = convert (edtStep.getText(),0,false);
			if (!okStep){
				activeIfFalse(edtStep,0,false);
			}
			boolean okLW = convert (edtLW.getText(),0,true);
			if (!okLW){
				activeIfFalse(edtLW,0,true);
			}
			// The fields change only when all three parse. One bad value leaves every field and
			// the current page unchanged, after one message per failing edit.
			if (okAngel && okStep && okLW){
				angel = Value.toDouble(edtAngel.getText());
				step = Value.toDouble(edtStep.getText());
				lineWidth = Value.toDouble(edtLW.getText());
				tabCtrl.setEnabled(true);
				tabCtrl.setSelectedIndex(0);
			}
		}
	}
		
	/**
	 * The first activation registers the handle with bCAD and marks this as the top window. Later
	 * activations return straight after the base call because m_inited is set.
	 */
	protected void onActivate(Event e)	//запоминаем окно при запуске приложения в bCAD
	{
		super.onActivate(e);
		if (m_inited)
			return;
		if (m_registered)
			m_topWindow = false;
		else
		{
			m_topWindow = true;
			m_registered = true;
			bCAD.registerRootWindow(getHandle());
		}
		m_inited = true;
	}

	/**
	 * Only forms F, H and P have a length limit. For them lmin comes from the selected row, with H
	 * at row k+1 to match loadHData, and is written into edtL. For other forms edtL is disabled
	 * and lmin and the text stay as they were.
	 */
	private void loadEdtL(){
		int iCboD = cboD.getSelectedIndex();
		switch (state){
			case 5://fh
				lmin = mD.tFH[iCboD].l;
				edtL.setText(""+lmin);
				break;
			case 6: //fh
				lmin = mD.tFH[iCboD+1].l2;
				edtL.setText(""+lmin);
				break;
			case 7://полюс
				lmin = mD.tP[iCboD].bL;
				edtL.setText(""+lmin);
				break;
		}
	}

	/**
	 * The form is disposed first, then the components container that owns myTip.
	 */
	public void dispose(){
		super.dispose();
		components.dispose();
	}

	/**
	 * keyData 27 is the Esc key. initForm binds this handler on the form, tabCtrl and butFinish,
	 * so Esc saves and exits from any of them.
	 */
	private void app_keyDown(Object sender, KeyEvent e){
		if (e.keyData == 27){ // Esc
			saveAppINI();
			Application.exit();
		}
	}
		
	/**
	 * Only F and H take the cone angle from tFH, with H at row k+1. Every other form keeps the
	 * fixed text its load method wrote.
	 */
	private void loadEdtAlfa(){
		int iCboD = cboD.getSelectedIndex();
		switch (state){
			case 5:	//FormF	 alfa
				edtAlfa.setText(mD.tFH[iCboD].alfa			+"");
				break;
			case 6://FormH alfa
				edtAlfa.setText(mD.tFH[iCboD+1].alfa			+"");
				break;
		}
	}

	/**
	 * Once the pointer is below the header strip, tabCtrl is enabled again, undoing
	 * tabCtrl_mouseEnter so the controls on the page respond.
	 */
	protected void onMouseMove(MouseEvent e){
		if (e.y > yC){
			tabCtrl.setEnabled(true);
		}
	}

	/**
	 * Builds the recommended shaft-step diameter tooltip for lblCurCh from the row behind the
	 * current index, with the same offsets as the load methods: +2 for B, +6 for T, +1 for H. For
	 * F and H a value of 1200 or more gets a leading ">". P gets a blank tip.
	 */
	private void setTipCurCh(){
		String str = "Рекомендуемый диаметр ступени вала: ";
		int iCboD = cboD.getSelectedIndex();
		switch (state){
			case 1://A
				str += mD.tABT[iCboD].bD + " мм";
				break;
			case 2://B
				str += mD.tABT[iCboD+2].bD + " мм";
				break;
			case 3://C
				str += mD.tCE[iCboD].bD + " мм";
				break;
			case 4://E
				str += mD.tCE[iCboD].bD + " мм";
				break;
			case 5://fh
				if (mD.tFH[iCboD].dF >= 1200.f){
					str += ">"+mD.tFH[iCboD].dF + " мм";
				}else{
					str += mD.tFH[iCboD].dF + " мм";
				}
				break;
			case 6://fh
				if (mD.tFH[iCboD+1].dH >= 1200.f){
					str += ">"+mD.tFH[iCboD+1].dH + " мм";
				}else{
					str += mD.tFH[iCboD+1].dH + " мм";
				}
				break;
			case 7://полюс
				str = " ";
				break;
			case 8://r
				str += mD.tR[iCboD].bD + " мм";
				break;
			case 9://t
				str += mD.tABT[iCboD+6].bD + " мм";
				break;
		}
		myTip.setToolTip(lblCurCh,str);
	}

	/**
	 * Acts only when the form really changes, so a repeated click does not reload the lists and
	 * lose the chosen size. The old state's menu item is unchecked before state changes and the
	 * new one checked after. edtL is enabled only for F, H and P, and cboEnter is reset to 1 so
	 * the load's selection propagates from cboD.
	 */
	private void rButE_click(Object sender, Event e){
		if (state != 4){
			rButE.setChecked (true);
			mnuForm.getMenuItem (state - 1).setChecked (false);
			state = 4;
			mnuForm.getMenuItem (state - 1).setChecked (true);
			edtL.setEnabled(false);
			cboEnter = 1;
			loadEData();
		}
	}

	/**
	 * Same switch pattern for form H, which allows a length input; its lists start at tFH row 1.
	 */
	private void rButH_click(Object sender, Event e){
		if (state != 6){
			rButH.setChecked (true);
			mnuForm.getMenuItem (state - 1).setChecked (false);
			state = 6;
			mnuForm.getMenuItem (state - 1).setChecked (true);
			edtL.setEnabled(true);
			cboEnter = 1;
			loadHData();
		}
	}

	/**
	 * Forwards to rButC_click so the menu and the radio button share one switch path.
	 */
	private void mnuC_click(Object sender, Event e){
		rButC_click (sender,e);
	}

	private void mnuP_click(Object sender, Event e){
		rButP_click (sender,e);
	}

	/**
	 * Opens the help file from a path relative to the working directory.
	 */
	private void mnuAbout_click(Object sender, Event e){
		Help.showHelp(this,"Support\\C_Holes.chm");
	}

	/**
	 * Saves settings before exiting, the same as closing the window or pressing Esc.
	 */
	private void mnuExit_click(Object sender, Event e){
		saveAppINI();
		Application.exit();
	}
			
	/**
	 * Builds menus, controls, tooltips and nesting. Handlers are bound by method-name strings, so
	 * renaming a handler method needs the matching string changed here. It must run before any
	 * load method touches the combos.
	 */
	private void initForm(){
		IResourceManager resources = new ResourceManager(this,"C_HolesMainWind");
		// 'C_HolesMainWind'
		this.mnuAbout.setText("?");
		this.mnuAbout.addOnClick(new EventHandler(this, "mnuAbout_click"));
		this.mnuExit.setText("Выход");
		this.mnuExit.addOnClick(new EventHandler(this, "mnuExit_click"));
		// Starts checked so the menu agrees with the initial state 1.
		this.mnuA.setChecked(true);
		this.mnuA.setShowShortcut(false);
		// Each label is built from the form letter, the cone text and char 0xB0, the degree sign
		// in Latin-1.
		this.mnuA.setText("Форма А "+'(' +"угол конуса 60"+Character.toString((char)0xB0)+')');
		this.mnuA.addOnClick(new EventHandler(this, "mnuA_click"));
		this.mnuB.setText("Форма B "+'(' +"угол конуса 60"+Character.toString((char)0xB0)+')');
		this.mnuB.addOnClick(new EventHandler(this, "mnuB_click"));
		this.mnuT.setText("Форма T "+'(' +"угол конуса 60"+Character.toString((char)0xB0)+')');
		this.mnuT.addOnClick(new EventHandler(this, "mnuT_click"));
		this.mnuC.setText("Форма C "+'(' +"угол конуса 75"+Character.toString((char)0xB0)+')');
		this.mnuC.addOnClick(new EventHandler(this, "mnuC_click"));
		this.mnuE.setText("Форма E "+'(' +"угол конуса 75"+Character.toString((char)0xB0)+')');
		this.mnuE.addOnClick(new EventHandler(this, "mnuE_click"));
		this.mnuR.setText("Форма R "+'(' +"дугообразная образующая"+')');
		this.mnuR.addOnClick(new EventHandler(this, "mnuR_click"));
		this.mnuF.setText("Форма F "+'(' +"с метрической резьбой"+')');
		this.mnuF.addOnClick(new EventHandler(this, "mnuF_click"));
		this.mnuH.setText("Форма H "+'(' +"с метрической резьбой"+')');
		this.mnuH.addOnClick(new EventHandler(this, "mnuH_click"));
		this.mnuP.setText("Форма P "+'(' +"с метрической резьбой"+')');
		this.mnuP.addOnClick(new EventHandler(this, "mnuP_click"));
		// The order A, B, C, E, F, H, P, R, T gives indices 0 to 8, which equal state - 1 in every
		// switch handler.
		this.mnuForm.setMenuItems(new MenuItem[] {this.mnuA,
												this.mnuB,
												this.mnuC,
												this.mnuE,
												this.mnuF,
												this.mnuH,
												this.mnuP,
												this.mnuR,
												this.mnuT});
		this.mnuForm.setText("Форма отверстия");
		this.mainMenu.setMenuItems(new MenuItem[] {this.mnuExit,
													this.mnuForm,
													this.mnuAbout});
		this.setText("Отверстия центровые.");
		this.setAutoScaleBaseSize(new Point(5, 13));
		this.setBorderStyle(1);
		this.setClientSize(new Point(449, 314));
		this.setIcon((Icon)(resources.getObject("this_icon")));
		this.setMaximizeBox(false);
		this.setMenu(this.mainMenu);
		this.setMinimizeBox(false);
		this.setStartPosition(1);
		this.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
		this.butFinish.setLocation(new Point(40, 284));
		this.butFinish.setSize(new Point(128, 24));
		this.butFinish.setTabIndex(1);
		this.butFinish.setTabStop(false);
		this.butFinish.setText("Вставить");
		this.butFinish.addOnClick(new EventHandler(this, "butFinish_click"));
		this.butFinish.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
		// statusBarPanel2
		this.statusBarPanel2.setAlignment(2);
		this.statusBarPanel2.setText("statusBarPanel2");
		this.statusBarPanel2.setWidth(150);
		// statusBarPanel1
		this.statusBarPanel1.setAlignment(2);
		this.statusBarPanel1.setText("statusBarPanel1");
		this.tabCtrl.setLocation(new Point(5, 4));
		this.tabCtrl.setSize(new Point(440, 272));
		this.tabCtrl.setTabIndex(0);
		this.tabCtrl.setText("tabControl1");
		// The 150x20 header size is read back in the constructor to set xC and yC for the hit
		// tests.
		this.tabCtrl.setItemSize(new Point(150, 20));
		this.tabCtrl.setSelectedIndex(0);
		this.tabCtrl.setSizeMode(2);
		this.tabCtrl.addOnKeyDown(new KeyEventHandler(this, "app_keyDown"));
		// Pairs with onMouseDown and onMouseMove: the control is disabled on entry so header
		// clicks are judged by the form.
		this.tabCtrl.addOnMouseEnter(new EventHandler(this, "tabCtrl_mouseEnter"));
		this.picBox5.setEnabled(false);
		this.picBox5.setLocation(new Point(128, 64));
		this.picBox5.setSize(new Point(32, 32));
		this.picBox5.setTabIndex(4);
		this.picBox5.setTabStop(false);
		this.picBox5.setText("pictureBox4");
		this.picBox5.setImage((Icon)(resources.getObject("picBox5_image")));
		this.rButR.setLocation(new Point(168, 72));
		this.rButR.setSize(new Point(32, 16));
		this.rButR.setTabIndex(3);
		this.rButR.setText("&R");
		this.rButR.addOnClick(new EventHandler(this, "rButR_click"));
		this.rButF.setLocation(new Point(296, 72));
		this.rButF.setSize(new Point(32, 16));
		this.rButF.setTabIndex(2);
		this.rButF.setText("&F");
		this.rButF.addOnClick(new EventHandler(this, "rButF_click"));
		this.picBox3a.setEnabled(false);
		this.picBox3a.setLocation(new Point(224, 16));
		this.picBox3a.setSize(new Point(32, 32));
		this.picBox3a.setTabIndex(17);
		this.picBox3a.setTabStop(false);
		this.picBox3a.setText("pictureBox7");
		this.picBox3a.setImage((Icon)(resources.getObject("picBox3a_image")));
		this.picBox3b.setEnabled(false);
		this.picBox3b.setLocation(new Point(256, 16));
		this.picBox3b.setSize(new Point(32, 32));
		this.picBox3b.setTabIndex(18);
		this.picBox3b.setTabStop(false);
		this.picBox3b.setText("pictureBox8");
		this.picBox3b.setImage((Icon)(resources.getObject("picBox3b_image")));
		this.grBoxType.setLocation(new Point(4, 0));
		this.grBoxType.setSize(new Point(424, 104));
		this.grBoxType.setTabIndex(4);
		this.grBoxType.setTabStop(false);
		this.grBoxType.setText("Форма");
		this.tabPage2.setLocation(new Point(4, 24));
		this.tabPage2.setSize(new Point(432, 244));
		this.tabPage2.setTabIndex(1);
		this.tabPage2.setText("Параметры");
		this.tabPage1.setLocation(new Point(4, 24));
		this.tabPage1.setSize(new Point(432, 244));
		this.tabPage1.setTabIndex(0);
		this.tabPage1.setText("Типы");
		this.picBox4.setEnabled(false);
		this.picBox4.setLocation(new Point(32, 64));
		this.picBox4.setSize(new Point(32, 32));
		this.picBox4.setTabIndex(16);
		this.picBox4.setTabStop(false);
		this.picBox4.setText("pictureBox3");
		this.picBox4.setImage((Icon)(resources.getObject("picBox4_image")));
		this.picBox2.setEnabled(false);
		this.picBox2.setLocation(new Point(128, 16));
		this.picBox2.setSize(new Point(32, 32));
		this.picBox2.setTabIndex(15);
		this.picBox2.setTabStop(false);
		this.picBox2.setText("pictureBox2");
		this.picBox2.setImage((Icon)(resources.getObject("picBox2_image")));
		this.picBox1.setEnabled(false);
		this.picBox1.setLocation(new Point(32, 16));
		this.picBox1.setSize(new Point(32, 32));
		this.picBox1.setTabIndex(14);
		this.picBox1.setTabStop(false);
		this.picBox1.setText("pictureBox1");
		this.picBox1.setImage((Icon)(resources.getObject("picBox1_image")));
		this.myTip.setAutoPopDelay(10000);
		this.myTip.setInitialDelay(500);
		this.myTip.setReshowDelay(100);
		this.myTip.setActivate(true);
		this.myTip.setToolTip(this.rButR,"Применяются:\r\n"+
												"В случаях, когда требуется повышенная точность обработки."
												);
		this.myTip.setToolTip(this.rButF,"Применяются:\r\n"+
												"Для монтажных работ, транспортирования, хранения и\r\n"+
												"термообработки деталей в вертикальном положении."
												);
		this.myTip.setToolTip(this.rButA,"Применяются:\r\n"+
												"а) В случаях, когда после обработки необходимость в\r\n"+
												"центровых отверстиях отпадает.\r\n"+
												"б) В случаях, когда сохранность центровых отверстий в\r\n"+
												"процессе их эксплуатации гарантируется соответствующей\r\n"+
												"термообработкой."
												);
		this.myTip.setToolTip(this.rButC,"Применяются для крупных валов:\r\n"+
												"а) В случаях, когда после обработки необходимость в\r\n"+
												"центровых отверстиях отпадает.\r\n"+
												"б) В случаях, когда сохранность центровых отверстий в\r\n"+
												"процессе их эксплуатации гарантируется соответствующей\r\n"+
												"термообработкой."
												);
		this.myTip.setToolTip(this.rButT,"Применяются:\r\n"+
												"Для оправок и калибров-пробок."
												);
		this.myTip.setToolTip(this.rButB,"Применяются:\r\n"+
												"В случаях, когда центровые отверстия являются базой для\r\n"+
												"многократного использования, а также в случаях, когда\r\n"+
												"центровые отверстия сохраняются в готовых изделиях."
												);
		this.myTip.setToolTip(this.rButE,"Применяются для крупных валов:\r\n"+
												"В случаях, когда центровые отверстия являются базой для\r\n"+
												"многократного использования, а также в случаях, когда\r\n"+
												"центровые отверстия сохраняются в готовых изделиях."
												);
		this.myTip.setToolTip(this.rButH,"Применяются:\r\n"+
												"Для монтажных работ, транспортирования, хранения и\r\n"+
												"термообработки деталей в вертикальном положении."
												);
		this.myTip.setToolTip(this.rButP,"Применяются:\r\n"+
												"Для конусов инструмента: Морзе, метрических и др."
												);
		this.grBoxCurCh.setLocation(new Point(4, 108));
		this.grBoxCurCh.setSize(new Point(424, 36));
		this.grBoxCurCh.setTabIndex(3);
		this.grBoxCurCh.setTabStop(false);
		this.grBoxCurCh.setText("");
		this.lblCurCh.setLocation(new Point(16, 14));
		this.lblCurCh.setSize(new Point(384, 16));
		this.lblCurCh.setTabIndex(0);
		this.lblCurCh.setTabStop(false);
		this.lblCurCh.setText("Отв. центр. F М3 ГОСТ 14034-74");
		this.lblCurCh.setTextAlign(2);
		this.chBoxName.setLocation(new Point(4, 107));
		this.chBoxName.setSize(new Point(90, 16));
		this.chBoxName.setTabIndex(2);
		this.chBoxName.setText("Вставить  как");
		this.chBoxName.setChecked(true);
		this.chBoxName.setCheckState(1);
		this.chBoxName.addOnCheckedChanged(new EventHandler(this, "chBoxName_checkedChanged"));
		this.rButA.setLocation(new Point(72, 16));
		this.rButA.setSize(new Point(32, 16));
		this.rButA.setTabIndex(13);
		this.rButA.setTabStop(true);
		this.rButA.setText("&A");
		this.rButA.setChecked(true);
		this.rButA.addOnClick(new EventHandler(this, "rButA_click"));
		this.rButC.setLocation(new Point(72, 32));
		this.rButC.setSize(new Point(32, 16));
		this.rButC.setTabIndex(12);
		this.rButC.setText("&C");
		this.rButC.addOnClick(new EventHandler(this, "rButC_click"));
		this.picBox6a.setEnabled(false);
		this.picBox6a.setLocation(new Point(224, 64));
		this.picBox6a.setSize(new Point(32, 32));
		this.picBox6a.setTabIndex(5);
		this.picBox6a.setTabStop(false);
		this.picBox6a.setText("pictureBox5");
		this.picBox6a.setImage((Icon)(resources.getObject("picBox6a_image")));
		this.picBox6b.setEnabled(false);
		this.picBox6b.setLocation(new Point(256, 64));
		this.picBox6b.setSize(new Point(32, 32));
		this.picBox6b.setTabIndex(6);
		this.picBox6b.setTabStop(false);
		this.picBox6b.setText("pictureBox6");
		this.picBox6b.setImage((Icon)(resources.getObject("picBox6b_image")));
		this.rButT.setLocation(new Point(72, 72));
		this.rButT.setSize(new Point(32, 16));
		this.rButT.setTabIndex(11);
		this.rButT.setText("&T");
		this.rButT.addOnClick(new EventHandler(this, "rButT_click"));
		this.rButB.setLocation(new Point(168, 16));
		this.rButB.setSize(new Point(32, 16));
		this.rButB.setTabIndex(10);
		this.rButB.setText("&B");
		this.rButB.addOnClick(new EventHandler(this, "rButB_click"));
		this.rButE.setLocation(new Point(168, 32));
		this.rButE.setSize(new Point(32, 16));
		this.rButE.setTabIndex(9);
		this.rButE.setText("&E");
		this.rButE.addOnClick(new EventHandler(this, "rButE_click"));
		this.rButH.setLocation(new Point(296, 16));
		this.rButH.setSize(new Point(32, 16));
		this.rButH.setTabIndex(8);
		this.rButH.setText("&H");
		this.rButH.addOnClick(new EventHandler(this, "rButH_click"));
		this.rButP.setLocation(new Point(296, 32));
		this.rButP.setSize(new Point(32, 16));
		this.rButP.setTabIndex(7);
		this.rButP.setText("&P");
		this.rButP.addOnClick(new EventHandler(this, "rButP_click"));
		this.grBoxNF.setLocation(new Point(4, 144));
		this.grBoxNF.setSize(new Point(424, 40));
		this.grBoxNF.setTabIndex(1);
		this.grBoxNF.setTabStop(false);
		this.grBoxNF.setText("Наименование формы отверстия");
		this.lblFN.setLocation(new Point(16, 16));
		this.lblFN.setSize(new Point(384, 16));
		this.lblFN.setTabIndex(0);
		this.lblFN.setTabStop(false);
		this.lblFN.setText("Центровое отверстие с дугообразной образующей. Форма R");
		this.lblFN.setTextAlign(2);
		this.grBoxParam.setLocation(new Point(4, 184));
		this.grBoxParam.setSize(new Point(424, 56));
		this.grBoxParam.setTabIndex(0);
		this.grBoxParam.setTabStop(false);
		this.grBoxParam.setText("");
		this.cboD.setLocation(new Point(48, 21));
		this.cboD.setSize(new Point(52, 21));
		this.cboD.setTabIndex(1);
		this.cboD.setText("");
		this.cboD.setStyle(2);
		this.cboD.addOnEnter(new EventHandler(this, "cboD_enter"));
		this.cboD.addOnSelectedIndexChanged(new EventHandler(this, "cboD_selectedIndexChanged"));
		this.cboD1.setLocation(new Point(144, 21));
		this.cboD1.setSize(new Point(52, 21));
		this.cboD1.setTabIndex(3);
		this.cboD1.setText("");
		this.cboD1.setStyle(2);
		this.cboD1.addOnEnter(new EventHandler(this, "cboD1_enter"));
		this.cboD1.addOnSelectedIndexChanged(new EventHandler(this, "cboD1_selectedIndexChanged"));
		// Starts disabled because the initial form A has no length input.
		this.edtL.setEnabled(false);
		this.edtL.setLocation(new Point(248, 21));
		this.edtL.setSize(new Point(48, 20));
		this.edtL.setTabIndex(5);
		this.edtL.setText("2.0");
		this.edtL.setMaxLength(7);
		this.edtL.addOnLeave(new EventHandler(this, "edtL_leave"));
		this.edtAlfa.setCursor(Cursor.ARROW);
		this.edtAlfa.setLocation(new Point(352, 21));
		this.edtAlfa.setSize(new Point(48, 20));
		this.edtAlfa.setTabIndex(7);
		this.edtAlfa.setTabStop(false);
		this.edtAlfa.setText("918");
		// Read-only: the cone angle comes only from the load methods or loadEdtAlfa.
		this.edtAlfa.setReadOnly(true);
		this.label1.setFont(new Font("MS Sans Serif", 12.0f, 8, 400, false, false, false, 1, 0));
		this.label1.setLocation(new Point(16, 21));
		this.label1.setSize(new Point(24, 16));
		this.label1.setTabIndex(0);
		this.label1.setTabStop(false);
		this.label1.setText("d=");
		this.label1.setTextAlign(1);
		this.label2.setFont(new Font("MS Sans Serif", 12.0f, 8, 400, false, false, false, 1, 0));
		this.label2.setLocation(new Point(112, 21));
		this.label2.setSize(new Point(24, 16));
		this.label2.setTabIndex(2);
		this.label2.setTabStop(false);
		this.label2.setText("D=");
		this.label2.setTextAlign(1);
		this.label3.setFont(new Font("MS Sans Serif", 12.0f, 8, 400, false, false, false, 1, 0));
		this.label3.setLocation(new Point(216, 21));
		this.label3.setSize(new Point(24, 16));
		this.label3.setTabIndex(4);
		this.label3.setTabStop(false);
		this.label3.setText("l=");
		this.label3.setTextAlign(1);
		this.label4.setFont(new Font("Symbol", 14.0f, 8, 400, false, false, false, 1, 0));
		this.label4.setLocation(new Point(320, 21));
		this.label4.setSize(new Point(24, 16));
		this.label4.setTabIndex(6);
		this.label4.setTabStop(false);
		this.label4.setText("a=");
		this.label4.setTextAlign(1);
		this.groupBox5.setLocation(new Point(16, 8));
		this.groupBox5.setSize(new Point(96, 112));
		this.groupBox5.setTabIndex(0);
		this.groupBox5.setTabStop(false);
		this.groupBox5.setText("Вид");
		this.label9.setFont(new Font("MS Sans Serif", 12.0f, 8, 700, false, false, false, 1, 0));
		this.label9.setLocation(new Point(12, 20));
		this.label9.setSize(new Point(16, 16));
		this.label9.setTabIndex(0);
		this.label9.setTabStop(false);
		this.label9.setText("М");
		this.cboScale.setLocation(new Point(32, 20));
		this.cboScale.setSize(new Point(60, 21));
		this.cboScale.setTabIndex(1);
		this.cboScale.setText("");
		this.cboScale.setStyle(2);
		// Each item must keep the "a : b" shape, because returnScale splits on the colon. Index 12
		// is 1 : 1, and the saved scale is this index.
		this.cboScale.setItems(new Object[] {"1 : 100",
											"1 : 75",
											"1 : 50",
											"1 : 40",
											"1 : 25",
											"1 : 20",
											"1 : 15",
											"1 : 10",
											"1 : 5",
											"1 : 4",
											"1 : 2.5",
											"1 : 2",
											"    1 : 1 ",
											"    2 : 1",
											" 2.5 : 1",
											"    4 : 1",
											"    5 : 1",
											"  10 : 1 ",
											"  20 : 1",
											"  40 : 1",
											"  50 : 1 ",
											"100 : 1"}
												);
		this.rButTop.setLocation(new Point(56, 72));
		this.rButTop.setSize(new Point(16, 16));
		this.rButTop.setTabIndex(3);
		this.rButTop.setTabStop(true);
		this.rButTop.setText("");
		this.rButMain.setLocation(new Point(56, 32));
		this.rButMain.setSize(new Point(16, 16));
		this.rButMain.setTabIndex(1);
		this.rButMain.setTabStop(true);
		this.rButMain.setText("");
		this.rButMain.setChecked(true);
		this.picBoxTop.setLocation(new Point(16, 64));
		this.picBoxTop.setSize(new Point(32, 32));
		this.picBoxTop.setTabIndex(2);
		this.picBoxTop.setTabStop(false);
		this.picBoxTop.setText("pictureBox4");
		this.picBoxTop.setImage((Icon)(resources.getObject("picBoxTop_image")));
		this.picBoxTop.addOnClick(new EventHandler(this, "picBoxTop_click"));
		this.picBoxMain2.setLocation(new Point(16, 24));
		this.picBoxMain2.setSize(new Point(32, 32));
		this.picBoxMain2.setTabIndex(0);
		this.picBoxMain2.setTabStop(false);
		this.picBoxMain2.setText("pictureBox4");
		this.picBoxMain2.setImage((Icon)(resources.getObject("picBoxMain2_image")));
		this.picBoxMain2.addOnClick(new EventHandler(this, "picBoxMain2_click"));
		this.grBox3.setLocation(new Point(120, 8));
		this.grBox3.setSize(new Point(296, 112));
		this.grBox3.setTabIndex(1);
		this.grBox3.setTabStop(false);
		this.grBox3.setText("Поворот");
		this.butOnDraw.setLocation(new Point(16, 80));
		this.butOnDraw.setSize(new Point(168, 24));
		this.butOnDraw.setTabIndex(0);
		this.butOnDraw.setText("Показать  на поле чертежа");
		this.butOnDraw.addOnClick(new EventHandler(this, "butOnDraw_click"));
		this.picPreview.setBackColor(Color.WHITE);
		this.picPreview.setLocation(new Point(200, 16));
		this.picPreview.setSize(new Point(88, 88));
		this.picPreview.setTabIndex(8);
		this.picPreview.setText("panel1");
		this.picPreview.setBorderStyle(1);
		// Redraws the rotated outline whenever the panel paints.
		this.picPreview.addOnPaint(new PaintEventHandler(this, "picPreview_paint"));
		this.label10.setLocation(new Point(104, 52));
		this.label10.setSize(new Point(24, 16));
		this.label10.setTabIndex(7);
		this.label10.setTabStop(false);
		this.label10.setText("Шаг");
		this.edtStep.setLocation(new Point(128, 48));
		this.edtStep.setSize(new Point(56, 20));
		this.edtStep.setTabIndex(5);
		this.edtStep.setText("DATA");
		this.edtStep.setAcceptsReturn(false);
		this.edtStep.setCharacterCasing(1);
		this.edtStep.addOnLeave(new EventHandler(this, "edtStep_leave"));
		this.pictureBox11.setLocation(new Point(88, 16));
		this.pictureBox11.setSize(new Point(32, 32));
		this.pictureBox11.setTabIndex(6);
		this.pictureBox11.setTabStop(false);
		this.pictureBox11.setText("pictureBox11");
		this.pictureBox11.setImage((Icon)(resources.getObject("pictureBox11_image")));
		this.picAngelUp.setLocation(new Point(64, 28));
		this.picAngelUp.setSize(new Point(16, 32));
		this.picAngelUp.setTabIndex(3);
		this.picAngelUp.setTabStop(false);
		this.picAngelUp.setText("pictureBox10");
		this.picAngelUp.setImage((Icon)(resources.getObject("picAngelUp_image")));
		this.picAngelUp.addOnClick(new EventHandler(this, "picAngelUp_click"));
		this.picAngelDown.setLocation(new Point(16, 28));
		this.picAngelDown.setSize(new Point(16, 32));
		this.picAngelDown.setTabIndex(2);
		this.picAngelDown.setTabStop(false);
		this.picAngelDown.setText("pictureBox9");
		this.picAngelDown.setImage((Icon)(resources.getObject("picAngelDown_image")));
		this.picAngelDown.addOnClick(new EventHandler(this, "picAngelDown_click"));
		this.edtAngel.setLocation(new Point(128, 16));
		this.edtAngel.setSize(new Point(56, 20));
		this.edtAngel.setTabIndex(4);
		this.edtAngel.setText("DATA");
		this.edtAngel.setAcceptsReturn(false);
		this.edtAngel.setCharacterCasing(1);
		this.edtAngel.addOnLeave(new EventHandler(this, "edtAngel_leave"));
		this.picBoxA2.setLocation(new Point(32, 28));
		this.picBoxA2.setSize(new Point(32, 32));
		this.picBoxA2.setTabIndex(1);
		this.picBoxA2.setTabStop(false);
		this.picBoxA2.setText("pictureBox7");
		this.picBoxA2.setImage((Icon)(resources.getObject("picBoxA2_image")));
		this.picBoxA2.addOnClick(new EventHandler(this, "picBoxA2_click"));
		this.grBox4.setLocation(new Point(16, 120));
		this.grBox4.setSize(new Point(176, 56));
		this.grBox4.setTabIndex(2);
		this.grBox4.setTabStop(false);
		this.grBox4.setText("Цвет контура");
		this.butColor.setLocation(new Point(28, 20));
		this.butColor.setSize(new Point(120, 24));
		this.butColor.setTabIndex(0);
		this.butColor.setText("");
		this.butColor.addOnColorChanged(new ColorChangedHandler(this, "butColor_colorChanged"));
		this.pictureBox1.setEnabled(false);
		this.pictureBox1.setLocation(new Point(352, 16));
		this.pictureBox1.setSize(new Point(32, 32));
		this.pictureBox1.setTabIndex(1);
		this.pictureBox1.setTabStop(false);
		this.pictureBox1.setText("pictureBox1");
		this.pictureBox1.setImage((Icon)(resources.getObject("pictureBox1_image")));
		this.pictureBox2.setEnabled(false);
		this.pictureBox2.setLocation(new Point(352, 64));
		this.pictureBox2.setSize(new Point(32, 32));
		this.pictureBox2.setTabIndex(0);
		this.pictureBox2.setTabStop(false);
		this.pictureBox2.setText("pictureBox2");
		this.pictureBox2.setImage((Icon)(resources.getObject("pictureBox2_image")));
		this.grBoxLP.setLocation(new Point(200, 120));
		this.grBoxLP.setSize(new Point(216, 56));
		this.grBoxLP.setTabIndex(3);
		this.grBoxLP.setTabStop(false);
		this.grBoxLP.setText("");
		this.edtLW.setLocation(new Point(146, 20));
		this.edtLW.setSize(new Point(56, 20));
		this.edtLW.setTabIndex(3);
		this.edtLW.setText("DATA");
		this.edtLW.setAcceptsReturn(false);
		this.edtLW.setCharacterCasing(1);
		this.edtLW.addOnLeave(new EventHandler(this, "edtLW_leave"));
		this.picBoxLW.setLocation(new Point(108, 18));
		this.picBoxLW.setSize(new Point(32, 26));
		this.picBoxLW.setTabIndex(2);
		this.picBoxLW.setTabStop(false);
		this.picBoxLW.setText("pictureBox3");
		this.picBoxLW.setImage((Icon)(resources.getObject("picBoxLW_image")));
		this.picBoxLW.setSizeMode(3);
		// Switches between the automatic and the user's line width (border style 2).
		this.picBoxLW.addOnClick(new EventHandler(this, "picBoxLW_click"));
		// Builds the parent-child tree: form, tab control, pages, group boxes and then their
		// controls.
		this.setNewControls(new Control[] {this.tabCtrl,this.butFinish});
		this.tabCtrl.setNewControls(new Control[] {this.tabPage1,this.tabPage2});
		this.grBoxType.setNewControls(new Control[] {this.pictureBox2,this.pictureBox1,this.rButF,this.rButR
								  ,this.picBox5,this.picBox6a,this.picBox6b,this.rButP,this.rButH
								  ,this.rButE,this.rButB,this.rButT,this.rButC,this.rButA,this.picBox1
								  ,this.picBox2,this.picBox4,this.picBox3a,this.picBox3b});
		this.tabPage2.setNewControls(new Control[] {this.grBoxLP,this.grBox4,this.grBox3,this.groupBox5});
		this.tabPage1.setNewControls(new Control[] {this.grBoxParam,this.grBoxNF,this.chBoxName,this.grBoxCurCh
								  ,this.grBoxType});
		this.grBoxCurCh.setNewControls(new Control[] {this.lblCurCh});
		this.grBoxNF.setNewControls(new Control[] {this.lblFN});
		this.grBoxParam.setNewControls(new Control[] {this.label4,this.label3,this.label2,this.label1
								  ,this.edtL,this.cboD1,this.cboD,this.edtAlfa});
		this.groupBox5.setNewControls(new Control[] {this.picBoxMain2,this.picBoxTop,this.rButMain,this.rButTop});
		this.grBox3.setNewControls(new Control[] {this.picBoxA2,this.edtAngel,this.picAngelDown,this.picAngelUp
								  ,this.pictureBox11,this.edtStep,this.label10,this.picPreview,this.butOnDraw});
		this.grBox4.setNewControls(new Control[] {this.butColor});
		this.grBoxLP.setNewControls(new Control[] {this.picBoxLW,this.edtLW,this.cboScale,this.label9});
	}
			
	/**
	 * Suspends redraw on both combos and empties them. A load method then adds items in pairs and
	 * ends with cboEndUpdate.
	 */
	private void cboBeginUpdate(){
		cboD.beginUpdate();
		cboD1.beginUpdate();
		cboD.removeAll();
		cboD1.removeAll();
	}

	/**
	 * Enables tabCtrl so the edit on the current page can take focus, selects its text and shows
	 * the message. With minNED true the lower bound is included, e.g. "... 0.0".
	 */
	private void activeIfFalse(Edit edt, double min, boolean minNED){
		tabCtrl.setEnabled(true);
		setActiveControl (edt);
		edt.selectAll();
		if (minNED){
			MessageBox.show(this, "Введите число больше "+(float)min,
			"Ошибка ввода",48);
		}else{
			MessageBox.show(this, "Введите числовое значение",
			"Ошибка ввода",48);
		}
	}

	/**
	 * Records that the user is now in cboD, so only cboD's selection handler will propagate.
	 */
	private void cboD_enter(Object sender, Event e){
		cboEnter = 1;
	}

	private void cboD1_enter(Object sender, Event e){
		cboEnter = 2;
	}

	/**
	 * While another control has focus, pointing at the tab control disables it, so a header click
	 * does not switch pages directly; onMouseDown validates and switches instead.
	 */
	private void tabCtrl_mouseEnter(Object sender, Event e){
		if (getActiveControl() != tabCtrl){
			tabCtrl.setEnabled(false);
		}
	}

	/**
	 * Rotates the outline by -angel degrees about (44,44) and draws it straight onto the panel. At
	 * angel 90, cos is 0 and sin is -1, so (72,17) maps to roughly (17,16), subject to truncation
	 * by the int cast. The two extra lines join points 1 to 6 and 2 to 5.
	 */
	private void drawPreview(){
		double rad = -angel*Math.PI/180;
		Point [] pts = {new Point(),new Point(),new Point(),new Point(),
						new Point(),new Point(),new Point(),new Point()};
		double cos = Math.cos(rad);
		double sin = Math.sin(rad);
		//поворот контура вокруг центра панели (44,44)
		for (int i = 0; i < sP.length; i++){
			pts[i].x = (int)((sP[i].x-44)*cos - (sP[i].y-44)*sin + 44);
			pts[i].y = (int)((sP[i].x-44)*sin + (sP[i].y-44)*cos + 44);
		}
		Graphics g = picPreview.createGraphics();
		g.setBackColor(Color.WHITE);
		g.clearRect(0,0,88,88);
		g.drawPolygon(pts);
		g.drawLine(pts[1],pts[6]);
		g.drawLine(pts[2],pts[5]);
		g.dispose();
	}

	/**
	 * Splits the item text at the colon and divides the trimmed halves: "1 : 100" gives 0.01, "
	 * 2 : 1" gives 2.0 and " 2.5 : 1" gives 2.5.
	 */
	private double returnScale(){
		StringTokenizer st = new StringTokenizer(cboScale.getSelectedItem().toString(),":");
		return Double.valueOf(st.nextToken().trim()).doubleValue()
					/Double.valueOf(st.nextToken().trim()).doubleValue();
	}

	/**
	 * A bad value in an enabled edtL keeps focus there and shows the bound. If edtL is disabled
	 * its text is reset to lmin instead, without a message.
	 */
	private void edtL_leave(Object sender, Event e){
		if (!convert (edtL.getText(),lmin,true)){
			if (edtL.getEnabled()){
				setActiveControl (edtL);
				edtL.selectAll();
				MessageBox.show(this, "Введите число больше "+lmin,
				"Ошибка ввода",48);
			}else{
				edtL.setText(""+lmin);
			}
		}
	}
	/**
	 * Creates the main window for the given bCAD context.
	 */
	public C_HolesMainWind(long CTXT)
	{
		// ctxt is stored before anything else. If mD.allOK is false nothing is built, leaving an
		// empty form.
		ctxt = CTXT;
		// Order matters: controls must exist before loadAData, readAppINI overrides the defaults
		// that loadAData set, and the header bounds are read last. With location (5,4) and item
		// size (150,20) they come out as x1 = 5, xC = 155, y1 = 4 and yC = 24.
		if (mD.allOK){
			initForm();
			loadAData();
			readAppINI();
			x1 = tabCtrl.getLocation().x;	// левая кромка
			xC = x1 + tabCtrl.getItemSize().x;	// правая кромка
			y1 = tabCtrl.getLocation().y;	// верхняя кромка
			yC = y1 + tabCtrl.getItemSize().y;  //нижняя кромка
		}
	}

	/**
	 * Also reached from mnuA_click and from readAppINI. Because of the state check it does nothing
	 * when A is already current, as it is right after construction.
	 */
	private void rButA_click(Object sender, Event e){
		if (state != 1){
			rButA.setChecked (true);
			mnuForm.getMenuItem (state-1).setChecked (false);
			state = 1;	
			mnuForm.getMenuItem (state-1).setChecked (true);
			edtL.setEnabled(false);
			cboEnter = 1;
			loadAData();
		}
	}

	private void rButB_click(Object sender, Event e){
		if (state != 2){
			rButB.setChecked (true);
			mnuForm.getMenuItem (state-1).setChecked (false);
			state = 2;	
			mnuForm.getMenuItem (state-1).setChecked (true);
			edtL.setEnabled(false);
			cboEnter = 1;
			loadBData();
		}
	}

	private void rButF_click(Object sender, Event e){
		if (state != 5){
			rButF.setChecked (true);
			mnuForm.getMenuItem (state - 1).setChecked (false);
			state = 5;
			mnuForm.getMenuItem (state - 1).setChecked (true);
			edtL.setEnabled(true);
			cboEnter = 1;
			loadFData();
		}
	}

	private void rButR_click(Object sender, Event e){
		if (state != 8){
			rButR.setChecked (true);
			mnuForm.getMenuItem (state - 1).setChecked (false);
			state = 8;
			mnuForm.getMenuItem (state - 1).setChecked (true);
			edtL.setEnabled(false);
			cboEnter = 1;
			loadRData();
		}
	}

	private void rButT_click(Object sender, Event e){
		if (state != 9){
			rButT.setChecked (true);
			mnuForm.getMenuItem (state - 1).setChecked (false);
			state = 9;
			mnuForm.getMenuItem (state - 1).setChecked (true);
			edtL.setEnabled(false);
			cboEnter = 1;
			loadTData();
		}
	}

	/**
	 * toEdit runs first so the edits show the stored values, then the step is added and folded.
	 * Example: 150 + 90 = 240, which angelConvert turns into -120.
	 */
	private void picAngelUp_click(Object sender, Event e){
		toEdit();
		angel = angel + step;
		angel = angelConvert (angel);
	}
		
	/**
	 * Whole numbers lose their ".0": 3.0 gives "3" and 2.5 gives "2.5". The comparison unboxes F
	 * against its int part.
	 */
	private String convertFloatToString (Float F){
		if ((F.intValue()) < F){
			return F.toString();
		}else{
			return new Integer(F.intValue()).toString();
		}
	}

	private void picBoxLW_click(Object sender, Event e){
		setAutoWidth(picBoxLW.getBorderStyle() == 2);
	}

	/**
	 * Автоматическая толщина: рамка 0 и edtLW выключен; своя толщина: рамка 2 и edtLW включён.
	 */
	private void setAutoWidth(boolean auto){
		picBoxLW.setBorderStyle(auto ? 0 : 2);
		edtLW.setEnabled(!auto);
	}
		
	/**
	 * Builds the designation from a fixed prefix, the form letter (with " M" before the size for
	 * the threaded forms F, H and P), the diameter and the standard suffix. Example: state 1 with
	 * 2.5 gives prefix + "A2.5" + suffix. It then refreshes the tooltip.
	 */
	private void nameHole(){
			//диаметр
		String d = convertFloatToString (new Float (cboD.getSelectedItem()
								   .toString()));
			//наименование
		name = "Отв. центр. ";
		String ST14034_74 = " ГОСТ 14034-74";
		switch (state){	//A =1 ; B =2 ; C =3 ; E =4 ;
						// F =5 ; H =6 ; P =7 ; R =8 ;
						// T =9
			case 1: name+= "A"+d+ST14034_74;
				break;
			case 2: name+="B"+d+ST14034_74;
				break;
			case 3: name+="C"+d+ST14034_74;
				break;
			case 4: name+="E"+d+ST14034_74;
				break;
			case 5: name+="F M"+d+ST14034_74;
				break;
			case 6: name+="H M"+d+ST14034_74;
				break;
			case 7: name+="P M"+d+ST14034_74;
				break;
			case 8: name+="R"+d+ST14034_74;
				break;
			case 9: name+="T"+d+ST14034_74;
				break;
		}
		lblCurCh.setText(name);
		setTipCurCh(); //выведем и tooltip
	}

	private void rButC_click(Object sender, Event e){
		if (state != 3){
			rButC.setChecked (true);
			mnuForm.getMenuItem (state-1).setChecked (false);
			state = 3;	
			mnuForm.getMenuItem (state-1).setChecked (true);
			edtL.setEnabled(false);
			cboEnter = 1;
			loadCData();
		}
	}

	/**
	 * All tCE rows with d and d2 for form E, using the fixed 75-degree cone text.
	 */
	private void loadEData(){
		cboBeginUpdate();
		for (int i = 0; i < mD.tCE.length; i++){
			cboD.addItem(new Float(mD.tCE[i].d));
			cboD1.addItem(new Float(mD.tCE[i].d2));
		}
		edtAlfa.setText("75.0");
		cboD.setSelectedIndex(0);
		lblFN.setText(mD.name_Hole[4]);
		cboEndUpdate();
	}
			
	/**
	 * Starts at tFH row 1, so index k is row k+1; loadEdtL, loadEdtAlfa, setTipCurCh and
	 * butFinish_click all add that 1 for state 6.
	 */
	private void loadHData(){
		cboBeginUpdate();
		for (int i = 1; i < mD.tFH.length; i++){
			cboD.addItem(new Float(mD.tFH[i].d));
			cboD1.addItem(new Float(mD.tFH[i].d3));
		}
		cboD.setSelectedIndex(0);
		lblFN.setText(mD.name_Hole[7]);
		cboEndUpdate();
	}
			
	/**
	 * Restores view, scale index, the three drawing values and colour, then the form, size, length
	 * and naming. An unknown representation or state falls back to the main view or form A.
	 */
	private void readAppINI(){
		dINI = rSI.readINI("CentreHoles.ini");
		switch (dINI.representation){	//Представление
		case 1:
			rButMain.setChecked(true);
			break;
		case 2:
			rButTop.setChecked(true);
			break;
		default:
			rButMain.setChecked(true);
		}
		// The saved index is applied directly to cboScale.
		cboScale.setSelectedIndex(dINI.scale);	//масштабное меню
		//свойства рисования
		angel = dINI.angel;	//угол
		step = dINI.stepAngel;  //шаг
		lineWidth = dINI.lineWidth;  //толщина
		setAutoWidth(dINI.autoWidth != 0);
		// Called after all three values are assigned so every edit shows the restored numbers.
		toEdit();
		color = dINI.color;	//цвет
		butColor.setColorNumber(color);
		//состояние
		switch (dINI.state){	//A =1 ; B =2 ; C =3 ; E =4 ;
			// F =5 ; H =6 ; P =7 ; R =8 ;
			// T =9
		case 1:
			// Goes through the menu handlers, which act only if the form differs. A saved state of
			// 1 therefore keeps the A lists that the constructor loaded.
			mnuA_click (new Object(),new Event());
			break;
			case 2:
				mnuB_click (new Object(),new Event());
				break;
			case 3:
				mnuC_click (new Object(),new Event());
				break;
			case 4:
				mnuE_click (new Object(),new Event());
				break;
			case 5:
				mnuF_click (new Object(),new Event());
				break;
			case 6:
				mnuH_click (new Object(),new Event());
				break;
			case 7:
				mnuP_click (new Object(),new Event());
				break;
			case 8:
				mnuR_click (new Object(),new Event());
				break;
			case 9:
				mnuT_click (new Object(),new Event());
				break;
			default:
				mnuA_click (new Object(),new Event());
		}
		//номер d в общем списке cboD
		if (cboD.getItemCount() > dINI.diameterNumber){
			cboD.setSelectedIndex(dINI.diameterNumber);
		}
		//поле редактирования L
		edtL.setText(""+dINI.length);
		//имя блока
		if (dINI.nameBlock == 1){	//1-вставить 0-просто рисовать
			chBoxName.setChecked(true);
		}else{
			chBoxName.setChecked(false);
		}
	}

	/**
	 * Same switch pattern for form P, which allows a length input and reads the tP table.
	 */
	private void rButP_click(Object sender, Event e){
		if (state != 7){
			rButP.setChecked (true);
			mnuForm.getMenuItem (state - 1).setChecked (false);
			state = 7;
			mnuForm.getMenuItem (state - 1).setChecked (true);
			edtL.setEnabled(true);
			cboEnter = 1;
			loadPData();
		}
	}

	private void mnuE_click(Object sender, Event e){
		rButE_click (sender,e); 
	}

	private void mnuH_click(Object sender, Event e){
		rButH_click (sender,e); 
	}

	/**
	 * Mirror of picAngelUp_click. Example: -150 - 90 = -240, which angelConvert turns into 120.
	 */
	private void picAngelDown_click(Object sender, Event e){
		toEdit();
		angel = angel - step;
		angel = angelConvert (angel);
	}
		
	/**
	 * Reads size, length and cone angle from the form, sets the line width, and draws the chosen
	 * form at the origin. The result is grouped, scaled and rotated there, then moved to a picked
	 * point and repeated at further picks. The editor is held for the whole operation and the form
	 * is hidden while picking.
	 */
	private void butFinish_click(Object sender, Event e){
		double width = 0;
		// D is the value shown in cboD, and iCBOD below is its index into the tables.
		double D = (new Float(cboD.getSelectedItem().toString())).doubleValue();
		double L = (new Float(edtL.getText())).doubleValue();
		double a = (new Float(edtAlfa.getText())).doubleValue();
		double scale;
			//обозначение на чертеже
		String name= "";
		if (chBoxName.getChecked()){
			name = lblCurCh.getText();
		}
		int iCBOD = cboD.getSelectedIndex();
		int FLAG = 1;
			//в зависимости от масштаба меняется толщина линии
		scale = returnScale();
		bCAD.holdEditor(ctxt);
		// Border style 2 uses the user's width. Otherwise the width is D/10 times the scale,
		// capped at 1: D = 5 at 1 : 1 gives 0.5, while D = 20 gives 2.0, which is cut to 1.
		if (picBoxLW.getBorderStyle() == 2){
			width = lineWidth;
		}else{
			width = (D/10)*scale;
			if (width >1) width = 1;
		}
			//создаем новые классы.
		CentreHoles form = new CentreHoles(ctxt,width,color);
		Util uti = new Util (ctxt,width,color);
		uti.setScale(scale);
			//вернем координаты центра.
		double [] p1= new double[3];
		// FLAG is 1 for the main view and 2 for the top view, and is passed to every draw call.
		if(rButMain.getChecked()){//на главном виде
			FLAG=1;
		}else{FLAG=2;};//на виде сверху
		// Each case reads the row at the same offset its load method used: +2 for B, +1 for H, +6
		// for T. A and C share drawFormAC and B and E share drawFormBE, with the cone passed as 60
		// or 75.
		switch (state){ //запишем изображения форм
			case 1: //A
				form.drawFormAC(p1,D,mD.tABT[iCBOD].l,mD.tABT[iCBOD].l1,60,FLAG);break;
			case 2: //B
				form.drawFormBE(p1,D,mD.tABT[iCBOD+2].d2,mD.tABT[iCBOD+2].l,mD.tABT[iCBOD+2].l2,60,FLAG);break;
			case 3: //C
				form.drawFormAC(p1,D,mD.tCE[iCBOD].l,mD.tCE[iCBOD].l1,75,FLAG);break;
			case 4: //E
				form.drawFormBE(p1,D,mD.tCE[iCBOD].d2,mD.tCE[iCBOD].l,mD.tCE[iCBOD].l2,75,FLAG);break;
			case 5: //F
				form.drawFormF(p1,mD.tFH[iCBOD].d,D,mD.tFH[iCBOD].l,mD.tFH[iCBOD].l1,L,mD.tFH[iCBOD].p,a, mD.tFH[iCBOD].a, FLAG); break;
			case 6: //H
				form.drawFormHP(p1,mD.tFH[iCBOD+1].d,D,mD.tFH[iCBOD+1].d3,mD.tFH[iCBOD+1].l2,mD.tFH[iCBOD+1].l3,L,mD.tFH[iCBOD+1].p,a, mD.tFH[iCBOD+1].a, FLAG); break;
			case 7: //P
				form.drawFormHP(p1,mD.tP[iCBOD].d,D,mD.tP[iCBOD].d3,mD.tP[iCBOD].l,mD.tP[iCBOD].l1,L,mD.tP[iCBOD].p,a, mD.tP[iCBOD].a, FLAG); break;
			case 8: //R
				form.drawFormR(p1,D,mD.tR[iCBOD].d1,mD.tR[iCBOD].l,mD.tR[iCBOD].r,FLAG); break;
			case 9: //T
				form.drawFormT(p1,D,mD.tABT[iCBOD+6].d3,mD.tABT[iCBOD+6].l,mD.tABT[iCBOD+6].l2,mD.tABT[iCBOD+6].l3,60,FLAG);break;
		}
			//группируем блоки
		int id = uti.makeNamedGroup(form.getID() ,name);
		// A second point 30 units above p1 in z makes the rotation axis pass through p1 along z.
		double [] basePnt3 = {p1[0],p1[1],30};	//точка для rotate.
		hide();
		//поворачиваем - уменьшаем до действительного масштаба.
		int [] group = {id};
		// Scaling happens at p1 before the rotation. The rotation takes radians, so 90 degrees
		// becomes PI/2.
		bCAD.scale(ctxt,group,false,p1,scale,scale,1);
		bCAD.rotate (ctxt,group,false,p1,basePnt3,angel/180*Math.PI);
		bCAD.setFantom (ctxt,p1,group);
		double [] p2= new double[3];
		// The first placement pick; a result of 0 means the user chose a point.
		int fINT = bCAD.getCoord(ctxt,"Base centre hole point.",p2,0);
		if (fINT == 0){
			// Moves the group from the origin to the pick. p1 is then updated so the phantom
			// follows from the new spot.
			bCAD.translate(ctxt,group,false,p1,p2);
			p1[0] = p2[0];
			p1[1] = p2[1];
			p1[2] = p2[2];
			bCAD.fixState (ctxt,0);
			bCAD.setFantom (ctxt,p1,group);
				//следующий перенос по буксиру - за базовую точку.
			while ((fINT = bCAD.getCoord(ctxt,"Base centre hole point.",p2,0))==0){
				bCAD.translate(ctxt,group,true,p1,p2);
				bCAD.fixState (ctxt,0);
			}
		}else{
			// If the first pick is not made, the phantom is cleared and the group just built is
			// deleted.
			bCAD.clearFantom(ctxt);	//убираем призрак
			bCAD.deleteObject(ctxt,group[0]);//удаляем объект
		}
		// Runs on both paths, so holdEditor is always matched by fetchEditor before the form
		// reappears.
		bCAD.clearFantom(ctxt);	//убираем призрак
		bCAD.fetchEditor (ctxt);
		show();
	}

	/**
	 * Any number is accepted and folded by angelConvert before toEdit rewrites the edits. On
	 * failure focus returns here and angel keeps its previous value.
	 */
	private void edtAngel_leave(Object sender, Event e){
		String str = edtAngel.getText();
		if (convert (str,0,false)){
			angel = Value.toDouble(str);
			angel = angelConvert (angel);
			toEdit();
		}else{
			setActiveControl (edtAngel);
			edtAngel.selectAll();
			MessageBox.show(this, "Введите числовое значение",
			"Ошибка ввода",48);
		}
	}
}
