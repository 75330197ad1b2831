/*
 * Пример: оси и именованные группы smp.Util через API bCAD.
 * Аргументы: x y длина, например 0 0 20.
 */
package examples;

import java.util.Vector;
import smp.Util;

/**
 * Reads a centre x, y and a length from three arguments, draws one Y axis and two pairs of cross
 * axes with smp.Util at scale 0.5, then joins their ids into three named groups.
 */
public class UtilExample {
	public static void main(String[] args) {
		double[] center = {Double.parseDouble(args[0]), Double.parseDouble(args[1]), 0};
		double length = Double.parseDouble(args[2]);
		Util util = new Util(1, 0.5, 0);
		util.setScale(0.5);
		util.drawYAxis(center, length);
		// Copies the ids from getID into a new Vector after each drawing, so each group is built
		// from its own list.
		Vector yAxis = new Vector(util.getID());
		util.drawCrossAxes(center, length);
		Vector cross = new Vector(util.getID());
		util.drawCrossAxes(center, length, length / 2);
		Vector cross2 = new Vector(util.getID());
		util.makeNamedGroup(yAxis, "Ось Y");
		util.makeNamedGroup(cross, cross2, "Две пары осей");
		util.makeNamedGroup(yAxis, cross, cross2, "Все оси");
	}
}
