/*
 * Builds the command to run from the state of a finished mouse gesture's handler.
 */
package org.velvario.editor.tool;

import org.velvario.editor.listeners.Command;

public interface EditPolicyExecutor {
	public Command execute(EditPolicyMouseHandler editPolicyMouseHandler);
}
