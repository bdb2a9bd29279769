/*
 * Previews a height change of the dragged part: its x, top and width stay fixed while the bottom
 * follows the pointer, keeping the offset at which the part was grabbed.
 */
package org.velvario.editor.tool;

import java.awt.Color;
import java.awt.Graphics2D;

public class RectangleHFeedback implements EditPolicyFeedback {
	@Override
	public void paint(Graphics2D g2d, EditPolicyMouseHandler editPolicyMouseHandler) {
		RectangleMouseHandler rmh = (RectangleMouseHandler)editPolicyMouseHandler;
		if (rmh.getDraggedPt() == null)
			return;
		// Pointer y minus the grab offset gives where the old top would now be; adding the old
		// height gives the new bottom: top 100, height 50, pressed at y 140 (offset 40), dragged
		// to y 170 gives 170 - 100 + 50 - 40 = 80.
		int newH = rmh.getDraggedPt().y - rmh.getDraggedFg().getRect().y + rmh.getDraggedFg().getRect().h - rmh.getDraggedDy();
		if (newH >= 0) {
			g2d.setColor(Color.LIGHT_GRAY);
			g2d.fillRect(rmh.getDraggedFg().getRect().x, rmh.getDraggedFg().getRect().y, rmh.getDraggedFg().getRect().w, newH);
			g2d.setColor(Color.DARK_GRAY);
			g2d.drawRect(rmh.getDraggedFg().getRect().x, rmh.getDraggedFg().getRect().y, rmh.getDraggedFg().getRect().w, newH);
		}
		else {
			// Dragged above the top edge: draw the rectangle upwards
			newH *= -1;
			g2d.setColor(Color.LIGHT_GRAY);
			// The overshoot becomes the height and the top moves up by it, so the preview ends at
			// the part's original top edge.
			g2d.fillRect(rmh.getDraggedFg().getRect().x, rmh.getDraggedFg().getRect().y - newH, rmh.getDraggedFg().getRect().w, newH);
			g2d.setColor(Color.DARK_GRAY);
			g2d.drawRect(rmh.getDraggedFg().getRect().x, rmh.getDraggedFg().getRect().y - newH, rmh.getDraggedFg().getRect().w, newH);
		}
	}
}
