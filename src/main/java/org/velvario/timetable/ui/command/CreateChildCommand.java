/*
 * Undoably adds a child to a parent: redo calls the parent's add and undo its del with the same
 * child, and canExecute always returns true.
 */
package org.velvario.timetable.ui.command;

import org.velvario.editor.listeners.Command;
import org.velvario.timetable.ui.model.base.Parent;

public class CreateChildCommand<PARENT_TYPE, CHILDREN_TYPE> implements Command {
	private Parent<PARENT_TYPE, CHILDREN_TYPE> par;
	private CHILDREN_TYPE chl;
	public CreateChildCommand(Parent<PARENT_TYPE, CHILDREN_TYPE> par, CHILDREN_TYPE chl) {
		this.par = par;
		this.chl = chl;
	}
	@Override
	public void redoCommand() {
		par.add(chl);
	}
	@Override
	public void undoCommand() {
		par.del(chl);
	}
	@Override
	public boolean canExecute() {
		return true;
	}
}
