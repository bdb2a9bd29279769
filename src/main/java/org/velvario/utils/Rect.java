package org.velvario.utils;

/**
 * A mutable integer rectangle with public fields; the right and bottom edges lie outside it.
 */
public class Rect {

	public int x;
	public int y;
	public int w;
	public int h;

	public Rect() {
	}

	public Rect(int x, int y, int w, int h) {
		set(x, y, w, h);
	}

	public Rect(Rect rect) {
		set(rect.x, rect.y, rect.w, rect.h);
	}

	public void set(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public boolean contains(int px, int py) {
		// Half-open on both axes. Rect(10, 10, 5, 5) contains x 10 to 14 but not 15.
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	public int minX() {
		return x;
	}

	public int maxX() {
		// This is the first x outside the rectangle, not the last one inside it.
		return x + w;
	}

	public int maxY() {
		return y + h;
	}
}
