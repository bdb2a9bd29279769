/*
 * Undoably moves a child from one parent to another: redo deletes it from the old parent and adds
 * it to the new one, and undo does the reverse in the same order.
 */
package org.velvario.timetable.ui.command;

import org.velvario.editor.listeners.Command;
import org.velvario.timetable.ui.model.base.Parent;

public class ReparentCommand<PARENT_TYPE, CHILDREN_TYPE> implements Command {
	private Parent<PARENT_TYPE, CHILDREN_TYPE> oldPar;
	private Parent<PARENT_TYPE, CHILDREN_TYPE> newPar;
	private CHILDREN_TYPE chl;
	public ReparentCommand(CHILDREN_TYPE chl, Parent<PARENT_TYPE, CHILDREN_TYPE> oldPar, Parent<PARENT_TYPE, CHILDREN_TYPE> newPar) {
		this.oldPar = oldPar;
		this.newPar = newPar;
		this.chl = chl;
	}
	@Override
	public void redoCommand() {
		oldPar.del(chl);
		newPar.add(chl);
	}
	@Override
	public void undoCommand() {
		newPar.del(chl);
		oldPar.add(chl);
	}
	@Override
	public boolean canExecute() {
		// Reports nothing to do when both parents are the same instance.
		return oldPar != newPar;
	}
}
