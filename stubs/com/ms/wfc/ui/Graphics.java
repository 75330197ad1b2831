/*
 * Stand-in for WFC (com.ms.wfc.ui.Graphics) over Swing: draws in client coordinates on a panel's
 * backing image. Outlines take the pen, filled shapes the brush (none until one is set).
 */
package com.ms.wfc.ui;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Arc2D;

public class Graphics {
	private final Panel owner;
	private java.awt.Color back = java.awt.Color.WHITE;
	private java.awt.Color pen = java.awt.Color.BLACK;
	private java.awt.Color brush;

	Graphics(Panel owner) {
		this.owner = owner;
	}

	public void setBackColor(Color color) {
		back = color.awt;
	}

	public void setPen(Pen p) {
		pen = p.color.awt;
	}

	public void setBrush(Brush b) {
		brush = b.color.awt;
	}

	public void clearRect(int x, int y, int width, int height) {
		Graphics2D g = owner.image().createGraphics();
		g.setColor(back);
		g.fillRect(x, y, width, height);
		done(g);
	}

	public void clearRect(Rectangle r) {
		clearRect(r.x, r.y, r.width, r.height);
	}

	public void drawLine(Point from, Point to) {
		Graphics2D g = owner.image().createGraphics();
		g.setColor(pen);
		g.drawLine(from.x, from.y, to.x, to.y);
		done(g);
	}

	public void drawPolygon(Point[] points) {
		Polygon polygon = new Polygon();
		for (Point p : points) polygon.addPoint(p.x, p.y);
		fillAndOutline(polygon);
	}

	/**
	 * Сектор эллипса, вписанного в r, против часовой стрелки от луча через start до луча через end.
	 */
	public void drawPie(Rectangle r, Point start, Point end) {
		double from = angle(r, start);
		double extent = angle(r, end) - from;
		if (extent <= 0) extent += 360;
		fillAndOutline(new Arc2D.Double(r.x, r.y, r.width, r.height, from, extent, Arc2D.PIE));
	}

	/**
	 * Угол луча из центра r через p в мерке Arc2D (отсчёт по осям прямоугольника, y вверх).
	 */
	private static double angle(Rectangle r, Point p) {
		double dx = (p.x - (r.x + r.width / 2.0)) / r.width;
		double dy = (r.y + r.height / 2.0 - p.y) / r.height;
		return Math.toDegrees(Math.atan2(dy, dx));
	}

	private void fillAndOutline(Shape shape) {
		Graphics2D g = owner.image().createGraphics();
		if (brush != null) {
			g.setColor(brush);
			g.fill(shape);
		}
		g.setColor(pen);
		g.draw(shape);
		done(g);
	}

	private void done(Graphics2D g) {
		g.dispose();
		owner.changed();
	}

	public void dispose() {
	}
}
