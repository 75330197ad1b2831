/*
 * Draws vertical and cross-shaped axis lines through bCAD calls on the drawing context passed to
 * the constructor, and groups drawn objects by id. Each draw method clears idObject and pushes the
 * stored width, colour and line scale to the context. It then picks a dash pattern from the scaled
 * length, creates the lines, records their ids in idObject and ends with the pattern set to Solid.
 * Callers read the ids through getID and can pass that Vector to makeNamedGroup to form a
 * commented group. setScale and setLineScale only affect draw calls made after them.
 */
package smp;

import java.util.Vector;

import unnamed.bCAD;

public class Util extends bCAD
{
  private double lineWidth;
  private long ctxt;
  private int  color;
  /**
   * Holds the id of the most recent line created; each createLine call overwrites it.
   */
  private int id = 0;
  /**
   * Used only for the pattern choice: a line's length times scale is compared with 12, and the
   * drawn coordinates are not scaled.
   */
  private double scale = 1.0;
  private double lineScale = 1.0;
  /**
   * Ids of the lines from the latest draw call, stored as Integer; every draw method clears it
   * first, so ids never accumulate across calls.
   */
  Vector idObject = new Vector();
/**
  Рисование оси симметрии (вертикальной)<br>
  @param center - координаты начала оси (x, y, z)<br>
  @param width - длина оси
*/
  public void drawYAxis(double[] center, double width)
  {
    idObject.removeAllElements();
    // Width, line scale and colour are sent to the context on every call, so a setLineScale made
    // after construction takes effect here. Example: width 20 at scale 0.5 gives 10, not above 12,
    // so the pattern below is Solid; at scale 1 it is Center.
    bCAD.setLineWidth(ctxt, lineWidth);
    bCAD.setLineScale(ctxt, lineScale);
    bCAD.setColor(ctxt, color);
    // Длинная ось рисуется штрихпунктиром, короткая - сплошной линией
    if (width*scale > 12)
      bCAD.setLinePattern(ctxt, "Center");
    else
      bCAD.setLinePattern(ctxt, "Solid");
    // The axis runs upward from center: only y changes, by +width, so a negative width draws it
    // downward.
    double[][] coord = new double[2][3];
    coord[0][0] = center[0];
    coord[0][1] = center[1];
    coord[0][2] = center[2];

    coord[1][0] = center[0];
    coord[1][1] = center[1]+width;
    coord[1][2] = center[2];
    id = bCAD.createLine(ctxt, coord[0], coord[1]);
    idObject.addElement(new Integer(id));
    // Whichever pattern the axis used, the context is left with Solid for whatever draws next.
    bCAD.setLinePattern(ctxt, "Solid");
  }
  /**
   * Returns the field itself, so the caller's Vector is emptied and refilled by the next draw call
   * on this object.
   */
  public Vector getID() {return idObject;};

  /**
   * Width and colour are kept for later draws, but line scale 1.0 and the width are also set on
   * the context at once; the colour is only applied when a draw method runs.
   */
  public Util(long ctxt, double lineWidth, int color)
  {
    this.lineWidth = lineWidth;
    this.ctxt = ctxt;
    this.color = color;
    bCAD.setLineScale(ctxt, 1.0);
    bCAD.setLineWidth(ctxt, lineWidth);
  }
  public void setScale(double scale)
  {
    this.scale = scale;
  }
  /**
   * Stored here and sent to the context at the start of each draw method.
   */
  public void setLineScale(double scale)
  {
    this.lineScale = scale;
  }

  /**
   * Returns a fixed constant that does not depend on any state.
   */
  public long getVersion()
  {
    return 0x19981119;
  }
  /***
   Создание группы элементов из массива  Vector
  ***/
  public int makeNamedGroup(Vector vecArray,String txt)
  {
    // Each element becomes an int by parsing its toString as a float and truncating. Integer ids
    // from getID pass through unchanged, the text "7.9" gives 7, and non-numeric text throws
    // NumberFormatException. An empty Vector passes an empty array to makeGroup.
    int count = vecArray.size();
    int[] idArray = new int[count];
    for (int i = 0; i<count ;i++){
      idArray[i] = (Float.valueOf(vecArray.elementAt(i).toString())).intValue();
    }
    // The group is made first, and its id is then used to attach txt as the object comment; that
    // id is returned.
    int groupId = bCAD.makeGroup(ctxt, idArray);
    bCAD.setObjectComment(ctxt, groupId, txt);
    return groupId;
  }
  /***
   Создание группы элементов из массивов  Vector
  ***/
  public int makeNamedGroup(Vector vecArray1, Vector vecArray2, String txt)
  {
    int count1 = vecArray1.size();
    int count2 = vecArray2.size();
    // Ids from the first Vector fill indexes 0 to count1-1 and the second follows; sizes 2 and 3
    // give an array of 5 with vecArray2's element 0 at index 2.
    int[] idArray = new int[count1 + count2];
    for (int i = 0; i<count1 ;i++){
      idArray[i] = (Float.valueOf(vecArray1.elementAt(i).toString())).intValue();
    }
    for (int i = count1; i<count1 + count2 ;i++){
      idArray[i] = (Float.valueOf(vecArray2.elementAt(i-count1).toString())).intValue();
    }
    int groupId = bCAD.makeGroup(ctxt, idArray);
    bCAD.setObjectComment(ctxt, groupId, txt);
    return groupId;
  }
  /***
   Создание группы элементов из массивов  Vector
  ***/
  public int makeNamedGroup(Vector vecArray1, Vector vecArray2, Vector vecArray3, String txt)
  {
    int count1 = vecArray1.size();
    int count2 = vecArray2.size();
    int count3 = vecArray3.size();
    // Same layout with three Vectors: the third starts at index count1+count2.
    int[] idArray = new int[count1 + count2 + count3];
    for (int i = 0; i<count1 ;i++){
      idArray[i] = (Float.valueOf(vecArray1.elementAt(i).toString())).intValue();
    }
    for (int i = count1; i<count1 + count2 ;i++){
      idArray[i] = (Float.valueOf(vecArray2.elementAt(i-count1).toString())).intValue();
    }
    for (int i = count1+count2; i<count1 + count2 + count3;i++){
      idArray[i] = (Float.valueOf(vecArray3.elementAt(i-count1-count2).toString())).intValue();
    }
    int groupId = bCAD.makeGroup(ctxt, idArray);
    bCAD.setObjectComment(ctxt, groupId, txt);
    return groupId;
  }
/**
  Рисование центровых линий (крестообразно)<br>
  @param center - координаты центра (x, y, z)<br>
  @param width - длина осей
*/
  public void drawCrossAxes(double[] center, double width)
  {
    // Both lines are width long, cross at center and share one pattern chosen from width*scale.
    double[] endPoint1,endPoint2;
      // Рисуем горизонтальную ось
      endPoint1 = new double[3];
      endPoint1[0] = center[0] - width/2;
      endPoint1[1] = center[1];
      endPoint1[2] = center[2];

      endPoint2 = new double[3];
      endPoint2[0] = center[0] + width/2;
      endPoint2[1] = center[1];
      endPoint2[2] = center[2];
      // Cleared before any line is created, so idObject ends with exactly two ids, horizontal
      // first.
      idObject.removeAllElements();
      bCAD.setLineWidth(ctxt, lineWidth);
      bCAD.setColor(ctxt, color);
      bCAD.setLineScale(ctxt, lineScale);
      // Длинная ось рисуется штрихпунктиром, короткая - сплошной линией
      if (width*scale > 12)
        bCAD.setLinePattern(ctxt, "Center");
      else
        bCAD.setLinePattern(ctxt, "Solid");
      id = bCAD.createLine(ctxt, endPoint1, endPoint2);
      idObject.addElement(new Integer(id));
// Рисуем вертикальную ось
      endPoint1[0] = endPoint2[0] = center[0];

      // The same endpoint arrays are reused for the vertical line once the horizontal one is
      // created; y spans center plus and minus width/2.
      endPoint1[1] = center[1] + width/2 ;
      endPoint1[2] = center[2];

      endPoint2[1] = center[1] - width/2 ;
      endPoint2[2] = center[2];
      id = bCAD.createLine(ctxt, endPoint1, endPoint2);
      idObject.addElement(new Integer(id));
      bCAD.setLinePattern(ctxt, "Solid");
  }
/**
  Рисование центровых линий (крестообразно)<br>
  @param center - координаты центра (x, y, z)<br>
  @param widthX - длина горизонтальной оси<br>
  @param widthY - длина вертикальной оси
*/
  public void drawCrossAxes(double[] center, double widthX, double widthY)
  {
    // Unlike the one-width version, each axis picks its own pattern: widthX 30 and widthY 8 at
    // scale 1 give a Center horizontal and a Solid vertical axis.
    double[] endPoint1,endPoint2;
      // Рисуем горизонтальную ось
      endPoint1 = new double[3];
      endPoint1[0] = center[0] - widthX/2;
      endPoint1[1] = center[1];
      endPoint1[2] = center[2];

      endPoint2 = new double[3];
      endPoint2[0] = center[0] + widthX/2;
      endPoint2[1] = center[1];
      endPoint2[2] = center[2];
      idObject.removeAllElements();
      bCAD.setLineWidth(ctxt, lineWidth);
      bCAD.setColor(ctxt, color);
      bCAD.setLineScale(ctxt, lineScale);
      // Длинная ось рисуется штрихпунктиром, короткая - сплошной линией
      if (widthX*scale > 12)
        bCAD.setLinePattern(ctxt, "Center");
      else
        bCAD.setLinePattern(ctxt, "Solid");
      id = bCAD.createLine(ctxt, endPoint1, endPoint2);
      idObject.addElement(new Integer(id));
      // То же для вертикальной оси
      if (widthY*scale > 12)
        bCAD.setLinePattern(ctxt, "Center");
      else
        bCAD.setLinePattern(ctxt, "Solid");
// Рисуем вертикальную ось
      endPoint1[0] = endPoint2[0] = center[0];

      endPoint1[1] = center[1] + widthY/2 ;
      endPoint1[2] = center[2];

      endPoint2[1] = center[1] - widthY/2 ;
      endPoint2[2] = center[2];
      id = bCAD.createLine(ctxt, endPoint1, endPoint2);
      idObject.addElement(new Integer(id));
      // The pattern returns to Solid after both lines, as in the other draw methods.
      bCAD.setLinePattern(ctxt, "Solid");
  }
}
