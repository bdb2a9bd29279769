/*
 * Drawable side of a model element, painted with Graphics2D and hit-tested by point against its
 * rectangle.
 */
package org.velvario.editor.parts;

import java.awt.Graphics2D;
import java.awt.Point;

import org.velvario.utils.Rect;

public interface ViewPart {

	public void paint(Graphics2D g2d);

	public PartsRegister getPartsRegister();

	public ViewPart getViewPartAt(Point point);

	public Rect getRect();

}
