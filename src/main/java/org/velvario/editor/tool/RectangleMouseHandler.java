/*
 * Records one drag on an existing view part and hands that state to the preview painter and
 * command builder set by init. A press stores the point and its offset from the part's top-left
 * corner, each drag stores the latest point, and a release stores the end point, builds a command
 * and runs it through the shared undo/redo manager. init must run before paint or a release, since
 * both use the objects it sets.
 */
package org.velvario.editor.tool;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;

import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.editor.parts.ViewPart;

public class RectangleMouseHandler implements EditPolicyMouseHandler {
	private EditPolicyFeedback editPolicyFeedback;
	private EditPolicyExecutor editPolicyExecutor;
	private ViewPart draggedFg;
	private Point clickDwPt;
	/**
	 * Stays null until the first drag event; the preview painters draw nothing while it is null.
	 */
	private Point draggedPt;
	private Point clickUpPt;
	/**
	 * Offsets of the press point from the part's top-left corner, so previews keep the part under
	 * the pointer where it was grabbed.
	 */
	private int draggedDx;
	private int draggedDy;
	public RectangleMouseHandler(ViewPart draggedFg) {
		this.draggedFg = draggedFg;
	}
	@Override
	public void init(EditPolicyFeedback editPolicyFeedback, EditPolicyExecutor editPolicyExecutor) {
		this.editPolicyFeedback = editPolicyFeedback;
		this.editPolicyExecutor = editPolicyExecutor;
	}
	@Override
	public void paint(Graphics2D g2d) {
		editPolicyFeedback.paint(g2d, this);
	}
	@Override
	public void mouseClickDw(MouseEvent evt) {
		clickDwPt = evt.getPoint();
		draggedDx = clickDwPt.x - draggedFg.getRect().x;
		draggedDy = clickDwPt.y - draggedFg.getRect().y;
	}
	@Override
	public void mouseDragged(MouseEvent evt) {
		draggedPt = evt.getPoint();
	}
	@Override
	public void mouseClickUp(MouseEvent evt) {
		clickUpPt = evt.getPoint();
		// Every release builds and runs a command, even if no drag event came in between.
		UndoRedoManager.getInstance().execute(editPolicyExecutor.execute(this));
	}
	public ViewPart getDraggedFg() {
		return draggedFg;
	}
	public Point getClickDwPt() {
		return clickDwPt;
	}
	public Point getDraggedPt() {
		return draggedPt;
	}
	public Point getClickUpPt() {
		return clickUpPt;
	}
	public int getDraggedDx() {
		return draggedDx;
	}
	public int getDraggedDy() {
		return draggedDy;
	}
}
