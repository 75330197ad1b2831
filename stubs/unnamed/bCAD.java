/*
 * Stand-in for the host CAD program's API (unnamed.bCAD), which can't be had here. It is not a CAD
 * system: it keeps no geometry and renders nothing. Each call prints one line naming the call and
 * its arguments, so a user and a test can see what a plug-in did to the drawing; every create*
 * call and makeGroup returns the next id of one sequence. Points are read from standard input,
 * one "x y" or "x y z" per line; an empty line, any other text or end of input is a cancel. main
 * does the host's part: it loads the plug-in class named by its argument and calls bcadmain.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public abstract class bCAD {

	private static int lastId = 0;
	private static double[] rubberStart = new double[3];
	private static InputStream source;
	private static BufferedReader input;

	public abstract long getVersion();

	public void bcadmain(long ctxt) {
	}

	/**
	 * Запуск модуля так, как это делает bCAD: имя класса модуля - первый аргумент.
	 */
	public static void main(String[] args) throws Exception {
		bCAD module = (bCAD) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		System.out.println("getVersion() = " + module.getVersion());
		module.bcadmain(1);
	}

	private static String text(String name, Object... args) {
		StringBuilder line = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			Object a = args[i];
			if (i > 0) line.append(", ");
			if (a instanceof double[]) line.append(Arrays.toString((double[]) a));
			else if (a instanceof int[]) line.append(Arrays.toString((int[]) a));
			else if (a instanceof byte[]) line.append(Arrays.toString((byte[]) a));
			else if (a instanceof String) line.append('"').append(a).append('"');
			else line.append(a);
		}
		return line.append(')').toString();
	}

	private static void call(String name, Object... args) {
		System.out.println(text(name, args));
	}

	private static synchronized int create(String name, Object... args) {
		System.out.println(text(name, args) + " = " + (++lastId));
		return lastId;
	}

	public static int createLine(long ctxt, double[] p1, double[] p2) {
		return create("createLine", ctxt, p1, p2);
	}

	public static int createPLine(long ctxt, double[] points) {
		return create("createPLine", ctxt, points);
	}

	public static int createCircleA(long ctxt, double[] centre, double radius) {
		return create("createCircleA", ctxt, centre, radius);
	}

	public static int createArcA(long ctxt, double[] centre, double radius, double start, double end) {
		return create("createArcA", ctxt, centre, radius, start, end);
	}

	public static int createHatch(long ctxt, double[] outline, String pattern) {
		return create("createHatch", ctxt, outline, pattern);
	}

	public static int makeGroup(long ctxt, int[] ids) {
		return create("makeGroup", ctxt, ids);
	}

	public static void setObjectComment(long ctxt, int id, String comment) {
		call("setObjectComment", ctxt, id, comment);
	}

	public static void setObjectData(long ctxt, int id, String key, byte[] data) {
		call("setObjectData", ctxt, id, key, data);
	}

	public static void setColor(long ctxt, int color) {
		call("setColor", ctxt, color);
	}

	public static void setLineWidth(long ctxt, double width) {
		call("setLineWidth", ctxt, width);
	}

	public static void setLineScale(long ctxt, double scale) {
		call("setLineScale", ctxt, scale);
	}

	public static void setLinePattern(long ctxt, String pattern) {
		call("setLinePattern", ctxt, pattern);
	}

	public static void scale(long ctxt, int[] ids, boolean copy, double[] base, double sx, double sy, double sz) {
		call("scale", ctxt, ids, copy, base, sx, sy, sz);
	}

	public static void rotate(long ctxt, int[] ids, boolean copy, double[] axis1, double[] axis2, double angle) {
		call("rotate", ctxt, ids, copy, axis1, axis2, angle);
	}

	public static void translate(long ctxt, int[] ids, boolean copy, double[] from, double[] to) {
		call("translate", ctxt, ids, copy, from, to);
	}

	public static void setFantom(long ctxt, double[] base, int[] ids) {
		call("setFantom", ctxt, base, ids);
	}

	public static void clearFantom(long ctxt) {
		call("clearFantom", ctxt);
	}

	public static void fixState(long ctxt, int state) {
		call("fixState", ctxt, state);
	}

	public static void deleteObject(long ctxt, int id) {
		call("deleteObject", ctxt, id);
	}

	public static void holdEditor(long ctxt) {
		call("holdEditor", ctxt);
	}

	public static void fetchEditor(long ctxt) {
		call("fetchEditor", ctxt);
	}

	public static void registerRootWindow(int handle) {
		call("registerRootWindow", handle);
	}

	public static void unregisterRootWindow(int handle) {
		call("unregisterRootWindow", handle);
	}

	public static void setRubberStart(long ctxt, double[] point) {
		call("setRubberStart", ctxt, point);
		rubberStart = point.clone();
	}

	/**
	 * Ввод точки: 0 - точка задана, иначе отказ (pt не меняется).
	 */
	public static int getCoord(long ctxt, String prompt, double[] pt, int flag) {
		double[] p = readPoint(text("getCoord", ctxt, prompt, flag));
		if (p == null) return 1;
		System.arraycopy(p, 0, pt, 0, 3);
		return 0;
	}

	/**
	 * Ввод направления от точки setRubberStart: pt[0] - угол в радианах.
	 */
	public static int getAngle(long ctxt, String prompt, double[] pt) {
		double[] p = readPoint(text("getAngle", ctxt, prompt));
		if (p == null) return 1;
		pt[0] = Math.atan2(p[1] - rubberStart[1], p[0] - rubberStart[0]);
		return 0;
	}

	/**
	 * Печатает запрос и читает строку "x y" или "x y z"; null - отказ.
	 */
	private static synchronized double[] readPoint(String request) {
		System.out.print(request + " ");
		System.out.flush();
		String line;
		try {
			if (source != System.in) {
				source = System.in;
				input = new BufferedReader(new InputStreamReader(source));
			}
			line = input.readLine();
		} catch (IOException e) {
			line = null;
		}
		String[] parts = line == null ? new String[0] : line.trim().split("\\s+");
		double[] p = new double[3];
		try {
			if (parts.length < 2 || parts.length > 3) throw new NumberFormatException();
			for (int i = 0; i < parts.length; i++) p[i] = Double.parseDouble(parts[i]);
		} catch (NumberFormatException e) {
			System.out.println("= cancel");
			return null;
		}
		System.out.println("= " + Arrays.toString(p));
		return p;
	}
}
