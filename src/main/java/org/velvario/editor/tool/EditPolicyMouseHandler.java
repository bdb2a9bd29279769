/*
 * Tracks one mouse gesture: init supplies the preview painter and the command builder, then press,
 * drag and release events fill in the handler's state.
 */
package org.velvario.editor.tool;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

public interface EditPolicyMouseHandler {
	public void init(EditPolicyFeedback editPolicyFeedback, EditPolicyExecutor editPolicyExecutor);
	public void paint(Graphics2D g2d);
	public void mouseClickDw(MouseEvent evt);
	public void mouseDragged(MouseEvent evt);
	public void mouseClickUp(MouseEvent evt);
}
