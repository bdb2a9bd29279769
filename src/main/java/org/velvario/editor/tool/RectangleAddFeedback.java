/*
 * Previews a new rectangle spanning from the press point to the current drag point, filled light
 * gray with a dark gray outline.
 */
package org.velvario.editor.tool;

import java.awt.Color;
import java.awt.Graphics2D;

public class RectangleAddFeedback implements EditPolicyFeedback {
	@Override
	public void paint(Graphics2D g2d, EditPolicyMouseHandler editPolicyMouseHandler) {
		RectangleMouseHandler rmh = (RectangleMouseHandler)editPolicyMouseHandler;
		// Nothing is drawn before the first drag event; the cast above requires the handler to be
		// a RectangleMouseHandler.
		if (rmh.getDraggedPt() == null)
			return;
		// The smaller coordinate gives the corner and the absolute difference the size, so any
		// drag direction works: press (50,40) and drag (20,70) give x 20, y 40, w 30, h 30.
		int x = rmh.getClickDwPt().x < rmh.getDraggedPt().x ? rmh.getClickDwPt().x : rmh.getDraggedPt().x;
		int y = rmh.getClickDwPt().y < rmh.getDraggedPt().y ? rmh.getClickDwPt().y : rmh.getDraggedPt().y;
		int w = Math.abs(rmh.getClickDwPt().x - rmh.getDraggedPt().x);
		int h = Math.abs(rmh.getClickDwPt().y - rmh.getDraggedPt().y);
		g2d.setColor(Color.LIGHT_GRAY);
		g2d.fillRect(x, y, w, h);
		g2d.setColor(Color.DARK_GRAY);
		g2d.drawRect(x, y, w, h);
	}
}
