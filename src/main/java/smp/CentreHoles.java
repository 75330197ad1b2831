/*
 * Builds the outline of one centre hole (forms A/C, T, R, F, BE or HP) from dimension values by
 * issuing drawing calls on bCAD against the stored context handle. Each public drawForm method
 * uses the view index to pick a private front-view overload (a side outline along the hole axis)
 * or a Top method (concentric circles). An index other than FRONT_VIEW or TOP_VIEW draws nothing
 * and leaves idObject as it was. Every drawing path first applies the solid style, clears idObject
 * and then appends each returned entity id, so getID reports only the last call's entities. Points
 * go to bCAD as flat x,y,z triples built from pt.
 */
package smp;

import java.util.Vector;

import unnamed.bCAD;

public class CentreHoles extends bCAD
{
/**
 * declaration view types
 */
public final static  int FRONT_VIEW = 1; ///< front view
public final static  int TOP_VIEW   = 2; ///< top view

/**
 * Id returned by the most recent bCAD create call; only a scratch value before it is appended to
 * idObject.
 */
private int id;
private int color;
private double lineWidth;
private long ctxt;
/**
 * Entity ids of the current drawing in creation order, shared by all draw methods and handed out
 * by getID.
 */
Vector idObject = new Vector();

/**
 * Top view of form A/C: the bore circle of diameter t1 and an outer circle widened by the cone
 * rise over length l3; t3 is not used here.
 */
private void drawFormACTop(double []pt, double t1,  double t3, double l3,
                   double ang)
{
   setSolidLine(ctxt);

   idObject.removeAllElements();

   // Cone rise is length times tan of half the angle in radians; e.g. l3=2, ang=90 gives
   // tan(45°)=1, so t2=2 and the outer radius is t1/2+2.
   double t2 = l3*Math.tan(ang*(Math.PI/180.0)/2.0);

   id = bCAD.createCircleA(ctxt,pt,t1/2.0); 
   idObject.addElement(new Integer(id));

   id = bCAD.createCircleA(ctxt,pt,t1/2.0+t2); 
   idObject.addElement(new Integer(id));  
}
/**
 * Top view of form T: reuses the A/C circles with the cone length taken as t3-l3, then appends a
 * third circle of diameter l1 without clearing the list.
 */
private void drawFormTTop(double []pt, double t1, double l1, double l2, double t3, double l3,
                   double ang)
{ 
   drawFormACTop(pt, t1, l2, t3-l3, ang);

   id = bCAD.createCircleA(ctxt,pt,l1/2.0); 
   idObject.addElement(new Integer(id));   
}
/**
 * Top view of form R: two concentric circles of diameters t1 and t3, which the public drawFormR
 * fills with t1 and t5.
 */
private void drawFormRTop(double []pt, double t1, double t3, double l3,
                   double r)
{ setSolidLine(ctxt);
  idObject.removeAllElements();

  id = bCAD.createCircleA(ctxt,pt,t1/2.0); 
  idObject.addElement(new Integer(id));
  id = bCAD.createCircleA(ctxt,pt,t3/2.0);  
  idObject.addElement(new Integer(id));
}
/**
 * Returns the field itself, not a copy; the next draw call clears and refills it, so callers who
 * keep ids must copy them first.
 */
public Vector getID()
{
   return idObject;
}
/**
 * Reached from drawFormF with its arguments shifted one place: w=t1, b=t5, m=m1, kk=n, x=kk (the
 * angle); c, n and t2 take l1, m and x and are not used.
 */
private void drawFormFTop(double []pt, double w, double b, double c, 
                    double m, double n, double kk, double x, double t2)
{
 	setSolidLine(ctxt);
 	idObject.removeAllElements();

 	// Cone rise over length m for angle x in degrees, added to the bore radius b/2 for the second
 	// circle.
 	double t = m*Math.tan(x*(Math.PI/180.0)/2.0);

   id = bCAD.createCircleA(ctxt,pt,b/2.0);  
   idObject.addElement(new Integer(id));

   id = bCAD.createCircleA(ctxt,pt,b/2.0+t);  
   idObject.addElement(new Integer(id));

   id = bCAD.createCircleA(ctxt,pt,w/2.0-kk); 
   idObject.addElement(new Integer(id));

   // The closing arc is drawn at half width; this width remains on the context until the next
   // setSolidLine call.
   bCAD.setLineWidth(ctxt, lineWidth/2.0);
   id = bCAD.createArcA(ctxt, pt, w/2.0, Math.PI/2.0, Math.PI/4.0);
   idObject.addElement(new Integer(id));
}
/**
 * Every drawing path calls this first, which resets the half width left behind by the thin-line
 * steps of the F, HP and their Top methods.
 */
private void setSolidLine(long ctxt)
{
   bCAD.setColor(ctxt,color);
   bCAD.setLineWidth(ctxt, lineWidth);
   bCAD.setLinePattern(ctxt,"Solid");
   bCAD.setLineScale(ctxt,1.0);
}
public void drawFormR(double []pt, double t1, double t5,
                    double l1, double r, int indexp)
{
	// Values other than FRONT_VIEW and TOP_VIEW match no case, so nothing is drawn.
	switch(indexp)
	  {
	   case FRONT_VIEW:
	   	drawFormR(pt, t1, t5, l1,  r);
		break;
	   case TOP_VIEW:
	   	drawFormRTop(pt, t1, t5, l1, r);
		break;
	  }
}
/**
 * Front view of form R: two radius-r arcs form the rounded flank from the bore line of height d/2
 * to the face point (pt[0], ±w/2), plus the bore outline and two cross lines.
 */
private void drawFormR(double []pt, double d, double w, double l, double r)
{
	setSolidLine(ctxt);
    idObject.removeAllElements();

	double []dpt=new double[3];
	// The arc centre sits r above the bore line, so the angle kr1 from the bottom of the arc must
	// reach height w/2 at the face: cos kr1 = (r-(w-d)/2)/r. Example r=5, w=10, d=4: 2/5 = 0.4, so
	// kr1≈1.159 rad and sh1≈4.58. (w-d)/2 must lie between 0 and 2r, or acos returns NaN.
	double kr1 = Math.acos((r-(w-d)/2.0)/r);
    double sh1 = r*Math.sin(kr1);
    dpt[0]=pt[0]-sh1;        dpt[1]=pt[1]+d/2.0+r;  dpt[2]=pt[2];
    // From -π/2 (tangent to the bore line directly below the centre) to kr1-π/2, whose end point
    // works out to (pt[0], pt[1]+w/2).
    id = bCAD.createArcA(ctxt, dpt,r, -Math.PI/2.0,kr1-Math.PI/2.0);
    idObject.addElement(new Integer(id));

    // Moves the centre to the mirror image below the axis, pt[1]-d/2-r, for the lower arc.
    dpt[1]-=(d+r*2.0);
    id = bCAD.createArcA(ctxt, dpt,r, Math.PI/2.0-kr1,Math.PI/2.0);
    idObject.addElement(new Integer(id));

	// Open five-point polyline: the bore lines from the arc start back to pt[0]-l+d/2, joined by
	// 45° chamfers to the axis point at pt[0]-l.
	double []dd0=new double[15];
    dd0[0]=pt[0]-sh1;         dd0[1]=pt[1]+d/2.0;    dd0[2]=pt[2];
    dd0[3]=pt[0] - l + d/2.0; dd0[4]=pt[1]+d/2.0;    dd0[5]=pt[2];
    dd0[6]=pt[0]-l;            dd0[7]=pt[1];    dd0[8]=pt[2];
    dd0[9]=pt[0] - l + d/2.0; dd0[10]=pt[1]-d/2.0;    dd0[11]=pt[2];
    dd0[12]=pt[0] - sh1;    dd0[13]=pt[1]-d/2.0;    dd0[14]=pt[2];
    id = bCAD.createPLine(ctxt, dd0);
    idObject.addElement(new Integer(id));

    double []pt1 = new double[3];
    double []pt2 = new double[3];
    pt1[0]=pt[0];        pt1[1]=pt[1]+w/2.0;    pt1[2]=pt[2];
    pt2[0]=pt[0];        pt2[1]=pt[1]-w/2.0;    pt2[2]=pt[2];
    id = bCAD.createLine(ctxt, pt1, pt2);
    idObject.addElement(new Integer(id));

	pt1[0]=pt2[0]=pt[0] - l + d/2.0;
	pt1[1] = pt[1] + d/2.0;
	pt2[1] = pt[1] - d/2.0;
	id = bCAD.createLine(ctxt, pt1, pt2);
	idObject.addElement(new Integer(id));
}
/**
 * Stores the context handle, base line width and colour used by every later draw call.
 */
public CentreHoles(long ctxt, double lw, int c)
{
 	lineWidth=lw;
  	this.ctxt =ctxt;
  	color = c;
}
/**
* Draw center hole of form F.
* @param pt the base point of this hole
* @param indexp view type, FRONT_VIEW or TOP_VIEW
*/
public void drawFormF(double []pt, double t1, double t5,
                   double l1, double m1, double m, double n, double kk,
                   double x, int indexp)
{
	// Forwards the same argument list to either overload; the two overloads give the positions
	// different meanings.
	switch(indexp)
	   {
	    case FRONT_VIEW:
            drawFormF(pt, t1, t5, l1,  m1, m,  n,  kk,
                   x);
	    	break;
	    case TOP_VIEW:
	    	drawFormFTop(pt, t1, t5, l1,  m1, m,  n,  kk,
                   x);
	    	break;
	   }
}
/**
 * Front view of form F, reached with d=t1, w=t5, l=l1, m=m1, t1=m, a=kk as the cone angle and x=x
 * from the public call.
 */
private void drawFormF(double []pt, double d, double w, double l,
                   double m, double t1, double n, double a, double x)
{
	setSolidLine(ctxt);
 	idObject.removeAllElements();

	// Cone rise over length m for angle a, e.g. m=3, a=60 gives 3·tan30°≈1.73 added to w/2 at the
	// face.
	double kk = m*Math.tan(a*(Math.PI/180.0)/2.0);
	// Seven points with the last equal to the first, so the outer body outline is closed.
	double []dpt=new double[21]; 

  	dpt[0] = pt[0]-l;                   dpt[1] = pt[1]+w/2.0;              dpt[2]=pt[2];
  	dpt[3] = pt[0] -m;                  dpt[4] = pt[1]+w/2.0;              dpt[5]=pt[2]; 

  	dpt[6] = pt[0];                     dpt[7] = pt[1]+w/2.0+kk;           dpt[8]=pt[2];
  	dpt[9] = pt[0];                     dpt[10] = pt[1]-w/2.0-kk;          dpt[11]=pt[2];

  	dpt[12] = pt[0] -m;                  dpt[13] = pt[1]-w/2.0;             dpt[14]=pt[2];
  	dpt[15] = pt[0] -l;                 dpt[16] = pt[1]-w/2.0;             dpt[17]=pt[2]; 

  	dpt[18] = pt[0] -l;                 dpt[19] = pt[1]+w/2.0;             dpt[20]=pt[2]; 
    id = bCAD.createPLine(ctxt, dpt);
    idObject.addElement(new Integer(id));

    double []pt1 = new double[3];
    double []pt2 = new double[3];
  	pt1[0] = pt[0]-l;                  pt1[1] = pt[1]+w/2.0;              pt1[2] = pt[2];
  	pt2[0] = pt[0]-l;                  pt2[1] = pt[1]-w/2.0;              pt2[2] = pt[2];
    id = bCAD.createLine(ctxt, pt1, pt2);
    idObject.addElement(new Integer(id));

  	pt1[0] = pt2[0] = pt[0] -m;
    id = bCAD.createLine(ctxt, pt1, pt2);
    idObject.addElement(new Integer(id));

	// spw equals w/2-(d/2-n), so the step from (x-l, w/2) to (x-l-spw, d/2-n) runs at 45°. spm
	// adds a tip whose flanks meet the axis at 60°, giving a 120° point; e.g. d=6, n=1 gives spm =
	// t1+2·0.577 ≈ t1+1.15.
	double spw = w/2.0-d/2.0+n;
	double spm = t1+(d/2.0-n)*Math.tan(Math.PI/6.0);
	double []dpt0 = new double[21];
 	dpt0[0] = pt[0]-l;                   dpt0[1] = pt[1]+w/2.0;                    dpt0[2]=pt[2];
  	dpt0[3] = pt[0]-l-spw;               dpt0[4] = pt[1]+d/2.0-n;                  dpt0[5]=pt[2]; 

  	dpt0[6] = pt[0]-t1-x;                dpt0[7] = pt[1]+d/2.0-n;                  dpt0[8]=pt[2];
  	dpt0[9] = pt[0]-spm-x;               dpt0[10] = pt[1];                         dpt0[11]=pt[2];
  	dpt0[12] = pt[0]-t1-x;               dpt0[13] = pt[1]-d/2.0+n;                 dpt0[14]=pt[2];

  	dpt0[15] = pt[0]-l-spw;              dpt0[16] = pt[1]-d/2.0+n;                 dpt0[17]=pt[2]; 
  	dpt0[18] = pt[0] -l;                 dpt0[19] = pt[1]-w/2.0;                   dpt0[20]=pt[2]; 

    id = bCAD.createPLine(ctxt, dpt0);
    idObject.addElement(new Integer(id));

	// Cross lines at both ends of the reduced-diameter part; pt1 and pt2 are reused, so only the
	// changed coordinates are reset.
	pt1[0] = pt2[0] = pt[0]-l-spw;
	pt1[1] = pt[1]+d/2.0-n;
	pt2[1] = pt[1] -d/2.0+n;	
	id = bCAD.createLine(ctxt, pt1, pt2);
	idObject.addElement(new Integer(id));   

	pt1[0] = pt2[0] = pt[0] - t1 -x;
	id = bCAD.createLine(ctxt, pt1, pt2);
	idObject.addElement(new Integer(id));   

    // Open four-point polyline at ±d/2, drawn at half the line width after the outline.
    double []dpt2 = new double[12];
	dpt2[0] = pt[0] - l - w/2.0+d/2.0;
	dpt2[1] = pt[1] + d/2.0;
	dpt2[2] = pt[2];
	dpt2[3] = pt[0] - t1;
	dpt2[4] = pt[1] + d/2.0;
	dpt2[5] = pt[2];
	dpt2[6] = pt[0] - t1;
	dpt2[7] = pt[1] -d/2.0;
	dpt2[8] = pt[2];
	dpt2[9] = pt[0] - l - w/2.0+d/2.0;
	dpt2[10] = pt[1] -d/2.0;
	dpt2[11] = pt[2];

   	bCAD.setLineWidth(ctxt, lineWidth/2.0); 
    id = bCAD.createPLine(ctxt, dpt2);
    idObject.addElement(new Integer(id));
}
/**
 * Top view of form BE: bore circle t1, outer cone circle t1/2+b2 and face circle t5, using the
 * same b1 and b2 as the front view.
 */
private void drawFormBETop(double []pt,  double t1,  double t5,double l1, double a, double a1)
{
   	setSolidLine(ctxt);
   	idObject.removeAllElements();

   	// half of the angle a1, in radians
   	double aa1 = a1*(Math.PI/360.0);
   	// Same intersection as in the front-view drawFormBE, with a as the cone length and t1, t5 as
   	// the diameters.
   	double b1 = (a*Math.tan(aa1)+t1/2.0-t5/2.0)/(Math.tan(aa1)-Math.tan(Math.PI/3.0));
   	double b2 = (a-b1)*Math.tan(aa1);

 	id = bCAD.createCircleA(ctxt,pt,t1/2.0);
 	idObject.addElement(new Integer(id));

   	id = bCAD.createCircleA(ctxt,pt, t1/2.0+b2);
   	idObject.addElement(new Integer(id));   

   	id = bCAD.createCircleA(ctxt,pt, t5/2.0);
   	idObject.addElement(new Integer(id));  
}
public void drawFormBE(double []pt, double t1, double t5, double l1, double a, double a1, int indexp)
{
	switch(indexp)
 	{
 	case FRONT_VIEW:
 		drawFormBE(pt, t1, t5, l1,  a, a1);
 		break;
 	case TOP_VIEW:
 		drawFormBETop(pt, t1, t5, l1,  a, a1);
 		break;
 	}
}
/**
 * Front view of form BE: a closed ten-point outline starting at the axis point pt[0]-l-r, with a
 * 45° chamfer, the bore at d/2, a cone at half-angle aa1, then a 60° flank out to the face at w/2,
 * mirrored below the axis.
 */
private void drawFormBE(double []pt, double d, double w, double l, double r, double a1)
{
 	setSolidLine(ctxt);
 	idObject.removeAllElements();
	double []dpt=new double[30]; 
   
	// half of the angle a1, in radians
	double aa1 = a1*(Math.PI/360.0);
	// b1 and b2 place the corner where the cone line from (pt[0]-r, d/2) at slope tan(aa1) meets
	// the line at slope tan(60°) that ends at (pt[0], w/2). Example r=2, d=4, w=10, a1=90: b1 =
	// -1/(1-1.732) ≈ 1.366, b2 ≈ 0.634. When a1 is 120 the denominator is zero.
	double b1 = (r*Math.tan(aa1)+d/2.0-w/2.0)/(Math.tan(aa1)-Math.tan(Math.PI/3.0));
	double b2 = (r-b1)*Math.tan(aa1);

  	dpt[0] = pt[0]-l-r;              dpt[1] = pt[1];                   dpt[2]=pt[2];
  	dpt[3] = pt[0]-l-r+d/2.0;        dpt[4] =pt[1]+d/2.0;              dpt[5]=pt[2];

	dpt[6] = pt[0]-r;                dpt[7] = pt[1]+d/2.0;             dpt[8]=pt[2];
	dpt[9] = pt[0]-b1;               dpt[10] = pt[1]+d/2.0+b2;         dpt[11]=pt[2];

	dpt[12] = pt[0];                 dpt[13] = pt[1]+w/2.0;            dpt[14]=pt[2];
	dpt[15] = pt[0];                 dpt[16] = pt[1]-w/2.0;            dpt[17]=pt[2];
	dpt[18] = pt[0] -b1;             dpt[19] = pt[1]-d/2.0-b2;         dpt[20]=pt[2];
  
	dpt[21] = pt[0]-r;               dpt[22] = pt[1]-d/2.0;            dpt[23]=pt[2];
	dpt[24] = pt[0]-l-r+d/2.0;       dpt[25] = pt[1]-d/2.0;            dpt[26]=pt[2]; 
	dpt[27] = pt[0] -l-r;            dpt[28] = pt[1];                  dpt[29]=pt[2]; 
  
    id = bCAD.createPLine(ctxt, dpt);
    idObject.addElement(new Integer(id));

    double []pt1 = new double[3];
    double []pt2 = new double[3];
	// Cross lines at the chamfer end, the cone start and the cone-to-flank corner, reusing pt1 and
	// pt2.
	pt1[0] = pt[0]-l-r+d/2.0;
	pt1[1] = pt[1]+d/2.0;
	pt1[2] = pt[2];
	pt2[0] = pt[0]-l-r+d/2.0;
	pt2[1] = pt[1]-d/2.0;
	pt2[2] = pt[2];
	id = bCAD.createLine(ctxt, pt1, pt2);
	idObject.addElement(new Integer(id)); 

	pt1[0] = pt2[0] = pt[0]-r;
	id = bCAD.createLine(ctxt, pt1, pt2);
	idObject.addElement(new Integer(id)); 

	pt1[0] = pt2[0] = pt[0]-b1;
	pt1[1] = pt[1]+d/2.0+b2;
	pt2[1] = pt[1]-d/2.0-b2;
	id = bCAD.createLine(ctxt, pt1, pt2);
	idObject.addElement(new Integer(id)); 
}
/**
 * Returns a fixed constant that does not depend on any instance state.
 */
public long getVersion()
{
	return 0x19981119;
}
/**
* Draw center hole of form T.
* @param pt the base point of this hole
* @param indexp view type, FRONT_VIEW or TOP_VIEW
*/
public void drawFormT(double []pt, double t1, double t5, double l1, double t2,
                    double t3, double a, int indexp)
{
	switch(indexp)
	{
	case FRONT_VIEW:
		drawFormT(pt,  t1, t5,  l1, t2, t3,  a);
		break;
	case TOP_VIEW:
		drawFormTTop(pt, t1, t5, l1, t2, t3, a);
		break;
	}
}
/**
 * Front view of form T: the A/C outline shifted back by w, then a closed rectangle of length w and
 * height h in front of it.
 */
private void drawFormT(double []pt, double d, double h, double l, double m, double w, double a)
{
	double []dpt=new double[15]; 

	// the AC part is drawn with its base point shifted back by w
	pt[0] -= w;
	// Here the A/C length parameter w receives l and the cone length receives m-w; drawFormAC also
	// clears idObject, so the rectangle id is appended after its ids.
	drawFormAC(pt,d,l,m-w,a);
	pt[0] +=w;

	dpt[0] = pt[0] - w; dpt[1] = pt[1] + h/2.0; dpt[2]=pt[2];
	dpt[3] = pt[0]; dpt[4] = pt[1] + h/2.0; dpt[5]=pt[2];

    dpt[6] = pt[0]; dpt[7] = pt[1] - h/2.0; dpt[8]=pt[2];
    dpt[9] = pt[0]-w; dpt[10] = pt[1] - h/2.0; dpt[11]=pt[2]; 
    dpt[12] = pt[0]-w; dpt[13] = pt[1] + h/2.0; dpt[14]=pt[2]; 
    id = bCAD.createPLine(ctxt, dpt);
    idObject.addElement(new Integer(id));
}
/**
 * Top view of form HP: circles for the bore t5, the cone edge t5/2+b2, the face l1, the reduced
 * diameter t1/2-n, and a thin arc of radius t1/2.
 */
private void drawFormHPTop(double []pt, double t1, double t5,
                   double l1, double m3, double t3, double m2, double n, double m4, double m)
{   
 	setSolidLine(ctxt);
 	idObject.removeAllElements();

   	// half of the angle m4, in radians
   	double aa1 = m4*(Math.PI/360.0);
   	// The same cone and 60° flank intersection as in drawFormBE, with t3 as the cone length and
   	// t5, l1 as the diameters.
   	double b1 = (t3*Math.tan(aa1)+t5/2.0-l1/2.0)/(Math.tan(aa1)-Math.tan(Math.PI/3.0));
   	double b2 = (t3-b1)*Math.tan(aa1);

	id = bCAD.createCircleA(ctxt,pt, t5/2.0);
    idObject.addElement(new Integer(id));

    id = bCAD.createCircleA(ctxt,pt, t5/2.0+b2);
    idObject.addElement(new Integer(id));

    id = bCAD.createCircleA(ctxt,pt, l1/2.0);
    idObject.addElement(new Integer(id));

    id = bCAD.createCircleA(ctxt,pt, t1/2.0-n);
    idObject.addElement(new Integer(id));

    bCAD.setLineWidth(ctxt, lineWidth/2.0); 
    id = bCAD.createArcA(ctxt, pt,t1/2.0, Math.PI/2.0,Math.PI/4.0);
    idObject.addElement(new Integer(id));
}
public void drawFormHP(double []pt, double t1, double t5,
                   double l1, double m3, double t3, double m2, double n, double m4,
		    double m, int indexp)
{
	switch(indexp)
	   {
	    case FRONT_VIEW:
            drawFormHP(pt, t1, t5, l1,  m3, t3,  m2,  n,  m4,
                   m);
	    	break;
	    case TOP_VIEW:
	    	drawFormHPTop(pt, t1, t5, l1,  m3, t3,  m2,  n,  m4,
                   m);
	    	break;
	   }
}
/**
 * Front view of form HP, reached with d=t1, w=t5, t=l1, l=m3, m=t3, t1=m2, a=m4 and x=m; it
 * combines the BE-style cone outline with the reduced-section polylines of drawFormF.
 */
private void drawFormHP(double []pt, double d, double w, double t,
                   double l, double m, double t1, double n, double a, double x)
{
 	setSolidLine(ctxt);
 	idObject.removeAllElements();

	double []dpt=new double[27]; 

   	// half of the angle a, in radians
   	double aa1 = a*(Math.PI/360.0);
   	// Corner where the cone of half-angle aa1 from (pt[0]-m, w/2) meets the 60° flank ending at
   	// (pt[0], t/2).
   	double b1 = (m*Math.tan(aa1)+w/2.0-t/2.0)/(Math.tan(aa1)-Math.tan(Math.PI/3.0));
   	double b2 = (m-b1)*Math.tan(aa1);
  	dpt[0] = pt[0]-l;                   dpt[1] = pt[1]+w/2.0;              dpt[2]=pt[2];
  	dpt[3] = pt[0] -m;                  dpt[4] = pt[1]+w/2.0;              dpt[5]=pt[2];

  	dpt[6] = pt[0]-b1;                  dpt[7] = pt[1]+w/2.0+b2;           dpt[8]=pt[2];
  	dpt[9] = pt[0];                     dpt[10] = pt[1]+t/2.0;             dpt[11]=pt[2];
  	dpt[12] = pt[0];                    dpt[13] = pt[1]-t/2.0;             dpt[14]=pt[2];
  	dpt[15] = pt[0]-b1;                 dpt[16] = pt[1]-w/2.0-b2;          dpt[17]=pt[2];

  	dpt[18] = pt[0] -m;                 dpt[19] = pt[1]-w/2.0;             dpt[20]=pt[2];
  	dpt[21] = pt[0] -l;                 dpt[22] = pt[1]-w/2.0;             dpt[23]=pt[2]; 

  	dpt[24] = pt[0] -l;                 dpt[25] = pt[1]+w/2.0;             dpt[26]=pt[2]; 
    id = bCAD.createPLine(ctxt, dpt);
    idObject.addElement(new Integer(id));

    double []pt1 = new double[3];
    double []pt2 = new double[3];
  	pt1[0] = pt[0]-m;                  pt1[1] = pt[1]+w/2.0;              pt1[2] = pt[2];
  	pt2[0] = pt[0]-m;                  pt2[1] = pt[1]-w/2.0;              pt2[2] = pt[2];
    id = bCAD.createLine(ctxt, pt1, pt2);
    idObject.addElement(new Integer(id));

  	pt1[0] = pt2[0] = pt[0]-b1;
  	pt1[1] = pt[1]+w/2.0+b2;
  	pt2[1] = pt[1]-w/2.0-b2;
    id = bCAD.createLine(ctxt, pt1, pt2);
    idObject.addElement(new Integer(id));

	// The second and third polylines and their cross lines repeat the construction in drawFormF: a
	// 45° step down to d/2-n and a 120° tip at pt[0]-spm-x.
	double spw = w/2.0-d/2.0+n;
	double spm = t1+(d/2.0-n)*Math.tan(Math.PI/6.0);
	double []dpt0 = new double[21];
 	dpt0[0] = pt[0]-l;                   dpt0[1] = pt[1]+w/2.0;                    dpt0[2]=pt[2];
  	dpt0[3] = pt[0]-l-spw;               dpt0[4] = pt[1]+d/2.0-n;                  dpt0[5]=pt[2]; 

  	dpt0[6] = pt[0]-t1-x;                dpt0[7] = pt[1]+d/2.0-n;                  dpt0[8]=pt[2];
  	dpt0[9] = pt[0]-spm-x;               dpt0[10] = pt[1];                         dpt0[11]=pt[2];
  	dpt0[12] = pt[0]-t1-x;               dpt0[13] = pt[1]-d/2.0+n;                 dpt0[14]=pt[2];

  	dpt0[15] = pt[0]-l-spw;              dpt0[16] = pt[1]-d/2.0+n;                 dpt0[17]=pt[2]; 
  	dpt0[18] = pt[0] -l;                 dpt0[19] = pt[1]-w/2.0;                   dpt0[20]=pt[2]; 

    id = bCAD.createPLine(ctxt, dpt0);
    idObject.addElement(new Integer(id));

	pt1[0] = pt2[0] = pt[0]-l-spw;
	pt1[1] = pt[1]+d/2.0-n;
	pt2[1] = pt[1] -d/2.0+n;	
	id = bCAD.createLine(ctxt, pt1, pt2);
	idObject.addElement(new Integer(id));   

	pt1[0] = pt2[0] = pt[0] - t1 -x;
	id = bCAD.createLine(ctxt, pt1, pt2);
	idObject.addElement(new Integer(id));   

    double []dpt2 = new double[12];
	dpt2[0] = pt[0] - l - w/2.0+d/2.0;
	dpt2[1] = pt[1] + d/2.0;
	dpt2[2] = pt[2];
	dpt2[3] = pt[0] - t1;
	dpt2[4] = pt[1] + d/2.0;
	dpt2[5] = pt[2];
	dpt2[6] = pt[0] - t1;
	dpt2[7] = pt[1] -d/2.0;
	dpt2[8] = pt[2];
	dpt2[9] = pt[0] - l - w/2.0+d/2.0;
	dpt2[10] = pt[1] -d/2.0;
	dpt2[11] = pt[2];

   	bCAD.setLineWidth(ctxt, lineWidth/2.0); 
    id = bCAD.createPLine(ctxt, dpt2);
    idObject.addElement(new Integer(id));
}
/**
* Draw center hole of form A or C.
* @param pt the base point of this hole
* @param d diameter of the hole
* @param a geometrical angle in degrees
* @param index view type, FRONT_VIEW or TOP_VIEW
*/
public void drawFormAC(double []pt, double d, double w, double l1, double a,int index)
{
	// Values other than FRONT_VIEW and TOP_VIEW draw nothing and leave the previous ids in place.
	switch(index)
	{
	case FRONT_VIEW:
		drawFormAC(pt, d,w,l1,a);
		break;
	case TOP_VIEW:
		drawFormACTop(pt, d,w,l1,a);
		break;
	}
}
/**
 * Front view of form A/C: a closed eight-point outline from the axis point pt[0]-w-l, with a 45°
 * chamfer to d/2, the bore of length w, then a cone over length l to the face at pt[0], mirrored
 * below the axis.
 */
private void drawFormAC(double []pt, double d, double w, double l, double a)
{
	setSolidLine(ctxt);
 	idObject.removeAllElements();

	double []dpt=new double[24]; 
	// Example l=3, a=60: t2 = 3·tan30° ≈ 1.73, so the face points sit at ±(d/2+1.73).
	double t2 = l*Math.tan(a*(Math.PI/180.0)/2.0);
	
    dpt[0] = pt[0] - w - l;   dpt[1] = pt[1];                  dpt[2]=pt[2];
    dpt[3] = pt[0] - w - l + d/2.0;   dpt[4] = pt[1]+d/2.0;                  dpt[5]=pt[2];
    dpt[6] = pt[0] - l;   dpt[7] = pt[1] + d/2.0;               dpt[8]=pt[2];
    dpt[9] = pt[0] ;   dpt[10] = pt[1] + d/2.0 + t2;               dpt[11]=pt[2];
    dpt[12] = pt[0] ;   dpt[13] = pt[1] - d/2.0 - t2;            dpt[14]=pt[2]; 
    dpt[15] = pt[0] - l;   dpt[16] = pt[1] - d/2.0;            dpt[17]=pt[2];
    dpt[18] = pt[0] - w - l + d/2.0;   dpt[19] = pt[1] - d/2.0;    dpt[20]=pt[2];
    dpt[21] = pt[0] - w - l;   dpt[22] = pt[1];                    dpt[23]=pt[2];
    id = bCAD.createPLine(ctxt, dpt);
    idObject.addElement(new Integer(id));

    // Vertical lines at the chamfer end and the cone start; the second reuses the same y ends and
    // changes only x.
    double []pt1 = new double[3];
    double []pt2 = new double[3];
    pt1[0] = pt[0] - w - l + d/2.0;
    pt1[1] = pt[1] + d/2.0;
    pt1[2] = pt[2];
    pt2[0] = pt[0] - w - l + d/2.0;
    pt2[1] = pt[1] - d/2.0 ;
    pt2[2] = pt[2];
    id = bCAD.createLine(ctxt, pt1, pt2);
    idObject.addElement(new Integer(id));

    pt1[0] = pt2[0] = pt[0] - l;
    id = bCAD.createLine(ctxt, pt1, pt2);
    idObject.addElement(new Integer(id));
}
}
