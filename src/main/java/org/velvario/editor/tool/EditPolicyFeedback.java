/*
 * Paints a live preview of a gesture, read from its mouse handler's state.
 */
package org.velvario.editor.tool;

import java.awt.Graphics2D;

public interface EditPolicyFeedback {
	public void paint(Graphics2D g2d, EditPolicyMouseHandler editPolicyMouseHandler);
}
