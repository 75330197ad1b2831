/*
 * Draws a symbol centred at the origin: a circle or diamond outline, two axis lines and up to four
 * hatched quarters, then bundles them into one group. The outline uses the given width, the axes
 * half of it, and each quarter is hatched only when its flag is set. Object ids are collected in a
 * local Vector and passed to bCAD.makeGroup, whose id is returned.
 */
package unnamed;

import java.util.Vector;

public class DrawOTC extends bCAD {

    /**
     * Returns a fixed constant.
     */
    public long getVersion() { return 0x19981119; }
    /*
     * Рисование окружности (type == 1) или ромба с осями
     * и заштрихованными четвертями; возвращает номер группы
     */
    public static int[] drawCrossCircle(long ctxt, double LenDiam, double width, boolean hatch1,
                                        boolean hatch2, boolean hatch3, boolean hatch4, int type) {
        // col is the number of points in each quarter outline: 16 arc points plus the centre, with
        // g a 6 degree step (pi/30), so 15 steps span exactly 90 degrees. Type 2 uses 3 points and
        // a 90 degree step, giving a triangle that matches one quarter of the diamond.
        int col = 17;
        double g = Math.PI/30.0D;
        if (type == 2) {
            col = 3;
            g=Math.PI/2;
        }
        // pc is a fresh array of zeros, so the symbol is always centred at (0,0,0).
        double r=LenDiam/2.0;
        double[] pc = new double[3];
        // Подготовка точек для штриховки верхней левой четверти
        double[] points1 = new double[col*3];
        double[] points2 = new double[col*3];
        double[] points3 = new double[col*3];
        double[] points4 = new double[col*3];
        // The loop stops at col-1, leaving the last slot for the centre; with col 17 it covers 90
        // to 180 degrees for i from 0 to 15, ending at (-r, 0).
        for (int i=0; i < points1.length/3-1; i++){
            points1[i*3] = r*Math.cos(Math.PI / 2D+g*i);
            points1[i*3+1] = r*Math.sin(Math.PI / 2D+g*i);
            points1[i*3+2] = pc[2];
        }
// Подготовка точек для штриховки верхней правой четверти
        for (int i=0; i < points2.length/3-1; i++){
            points2[i*3] = r*Math.cos(g*i);
            points2[i*3+1] = r*Math.sin(g*i);
            points2[i*3+2] = pc[2];
        }
// Подготовка точек для штриховки нижней левой четверти
        for (int i=0; i < points3.length/3-1; i++){
            points3[i*3] = r*Math.cos(Math.PI+g*i);
            points3[i*3+1] = r*Math.sin(Math.PI+g*i);
            points3[i*3+2] = pc[2];
        }
// Подготовка точек для штриховки нижней правой четверти
        for (int i=0; i < points4.length/3-1; i++){
            points4[i*3] = r*Math.cos(-Math.PI / 2D+g*i);
            points4[i*3+1] = r*Math.sin(-Math.PI / 2D+g*i);
            points4[i*3+2] = pc[2];
        }
        // Последняя точка каждого контура - центр
        col = col-1;
        // After the decrement col indexes the last point, index 16 in the circle case, so each
        // outline closes on the centre and forms a sector.
        points4[col*3]=points3[col*3]=points2[col*3]=points1[col*3]=pc[0];
        points4[col*3+1]=points3[col*3+1]=points2[col*3+1]=points1[col*3+1]=pc[1];
        points4[col*3+2]=points3[col*3+2]=points2[col*3+2]=points1[col*3+2]=pc[2];
        int segment_id=0;
        Vector idObject = new Vector();
        idObject.removeAllElements();
        // Colour 0 is set once and applies to the outline, the axes and the hatches alike.
        bCAD.setColor(ctxt, 0);
        bCAD.setLineWidth(ctxt, width); // Установка ширины окружности
        bCAD.setLineScale(ctxt, 1.0);
        // Only type 1 gets a circle. Any other type draws a diamond with corners at radius
        // LenDiam/2 on the axes, repeating the first point to close it. Only type 2 switches the
        // hatch outlines to triangles.
        if (type == 1)
          segment_id = bCAD.createCircleA(ctxt, pc, LenDiam/2.0);
        else
          segment_id = bCAD.createPLine(ctxt, new double[] {pc[0], pc[1]+LenDiam/2.0,pc[2],pc[0]-LenDiam/2.0, pc[1], pc[2],
                                                            pc[0], pc[1]-LenDiam/2.0,pc[2],pc[0]+LenDiam/2.0, pc[1], pc[2],
                                                            pc[0], pc[1]+LenDiam/2.0,pc[2]});
        idObject.addElement(new Integer(segment_id));
        // Axes use half the outline width.
        bCAD.setLineWidth(ctxt, width/2.0);
        // Рисуем горизонтальную ось
        double[] p1 = new double[3];
        double[] p2 = new double[3];
        // Each axis spans 1.2 times LenDiam, overhanging the outline by a tenth of the diameter at
        // each end; LenDiam 10 gives a line from -6 to 6.
        p1[0]=pc[0] - LenDiam*1.2/2.0; p1[1]=pc[1]; p1[2]=pc[2];
        p2[0]=pc[0] + LenDiam*1.2/2.0; p2[1]=pc[1]; p2[2]=pc[2];
        segment_id = bCAD.createLine(ctxt, p1, p2);
        idObject.addElement(new Integer(segment_id));
        // Рисуем вертикальную ось
        p1[0]=p2[0]=pc[0]; p1[1]=pc[1] - LenDiam*1.2/2.0; p2[1]=pc[1] + LenDiam*1.2/2.0;
        segment_id = bCAD.createLine(ctxt, p1, p2);
        idObject.addElement(new Integer(segment_id));

        // Hatches use an empty pattern name and are added in the order upper-left, upper-right,
        // lower-left, lower-right, so the group holds 3 to 7 objects.
        if (hatch1) {
          segment_id = bCAD.createHatch(ctxt, points1, "");
          idObject.addElement(new Integer(segment_id));
        }
        if (hatch2) {
          segment_id = bCAD.createHatch(ctxt, points2, "");
          idObject.addElement(new Integer(segment_id));
        }
        if (hatch3) {
          segment_id = bCAD.createHatch(ctxt, points3, "");
          idObject.addElement(new Integer(segment_id));
        }
        if (hatch4) {
          segment_id = bCAD.createHatch(ctxt, points4, "");
          idObject.addElement(new Integer(segment_id));
        }

        int groupNumber = 1;
        int[] linkObject;
        int count = idObject.size();
        int[] idArray = new int[count];
        for (int i = 0; i<count ;i++){
          // Ids are read back by parsing each Integer's text as a float and truncating, as in
          // Util's grouping methods.
          idArray[i] = (Float.valueOf(idObject.elementAt(i).toString())).intValue();
        }
        idObject.removeAllElements();
        // The result is a one-element array holding the group id.
        linkObject = new int[groupNumber];
        linkObject[0] = bCAD.makeGroup(ctxt, idArray);

        return linkObject;
    }

}
