/*
 * Previews moving the dragged part: a rectangle of the part's own size drawn at the pointer minus
 * the grab offset.
 */
package org.velvario.editor.tool;

import java.awt.Color;
import java.awt.Graphics2D;

public class RectangleXYFeedback implements EditPolicyFeedback {
	@Override
	public void paint(Graphics2D g2d, EditPolicyMouseHandler editPolicyMouseHandler) {
		RectangleMouseHandler rmh = (RectangleMouseHandler)editPolicyMouseHandler;
		if (rmh.getDraggedPt() == null)
			return;
		g2d.setColor(Color.LIGHT_GRAY);
		// Example: part at (100,100) pressed at (110,120) gives offsets 10 and 20, so dragging to
		// (200,300) draws the preview at (190,280).
		g2d.fillRect(rmh.getDraggedPt().x - rmh.getDraggedDx(), rmh.getDraggedPt().y - rmh.getDraggedDy(), rmh.getDraggedFg().getRect().w, rmh.getDraggedFg().getRect().h);
		g2d.setColor(Color.DARK_GRAY);
		g2d.drawRect(rmh.getDraggedPt().x - rmh.getDraggedDx(), rmh.getDraggedPt().y - rmh.getDraggedDy(), rmh.getDraggedFg().getRect().w, rmh.getDraggedFg().getRect().h);
	}
}
