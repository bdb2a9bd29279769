/*
 * Undoably removes a child from a parent: redo calls the parent's del and undo its add with the
 * same child, and canExecute always returns true.
 */
package org.velvario.timetable.ui.command;

import org.velvario.editor.listeners.Command;
import org.velvario.timetable.ui.model.base.Parent;

public class DeleteChildCommand<PARENT_TYPE, CHILDREN_TYPE> implements Command {
	private Parent<PARENT_TYPE, CHILDREN_TYPE> par;
	private CHILDREN_TYPE chl;
	public DeleteChildCommand(Parent<PARENT_TYPE, CHILDREN_TYPE> par, CHILDREN_TYPE chl) {
		this.par = par;
		this.chl = chl;
	}
	@Override
	public void redoCommand() {
		par.del(chl);
	}
	@Override
	public void undoCommand() {
		par.add(chl);
	}
	@Override
	public boolean canExecute() {
		return true;
	}
}
