/*
 * Groups commands into one undoable step. Redo and undo both walk the parts in insertion order and
 * skip any part whose canExecute is false at that moment. The group's own canExecute is true if
 * any part can run in ANY mode, or only if every part can in ALL mode.
 */
package org.velvario.timetable.ui.command;

import java.util.ArrayList;
import java.util.List;

import org.velvario.editor.listeners.Command;

public class ComposedCommand implements Command {
	public enum CanExecuteMode {ANY, ALL};
	List<Command> commandList = new ArrayList<Command>();
	private final CanExecuteMode canExecuteMode;
	public ComposedCommand(CanExecuteMode canExecuteMode) {
		this.canExecuteMode = canExecuteMode;
	}
	public void add(Command command) {
		commandList.add(command);
	}
	@Override
	public void redoCommand() {
		for (Command command : commandList)
			if (command.canExecute())
				command.redoCommand();
	}
	@Override
	public void undoCommand() {
		for (Command command : commandList)
			if (command.canExecute())
				command.undoCommand();
	}
	@Override
	public boolean canExecute() {
		boolean ret;
		// The starting values decide the empty case: no parts give false under ANY and true under
		// ALL.
		if (canExecuteMode == CanExecuteMode.ANY)
			ret = false;
		else
			ret = true;
		for (Command command : commandList)
			if (canExecuteMode == CanExecuteMode.ANY)
				ret |= command.canExecute();
			else
				ret &= command.canExecute();
		return ret;
	}
}
