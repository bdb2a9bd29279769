/*
 * Controller side of a model element, reachable through its PartsRegister, that supplies the mouse
 * handler and popup menu for a given tool and input event.
 */
package org.velvario.editor.parts;

import java.util.EventObject;

import javax.swing.JPopupMenu;

import org.velvario.editor.tool.EditPolicyMouseHandler;
import org.velvario.editor.tool.Tool;

public interface EditPart {

    PartsRegister getPartsRegister();

    EditPolicyMouseHandler getEditPolicy(Tool tool, EventObject event);

    JPopupMenu getPopupMenu(Tool tool, EventObject event);

}
