/*
 * Undoably replaces a model's data with a snapshot: redo shallow-copies the next model's data into
 * the current one and undo copies the previous model's data back, so both snapshots must stay
 * unchanged while the command is kept.
 */
package org.velvario.timetable.ui.command;

import org.velvario.editor.listeners.Command;
import org.velvario.timetable.ui.model.base.BaseModel;

public class UpdateChildCommand implements Command {
	private BaseModel prevBaseModel;
	private BaseModel currBaseModel;
	private BaseModel nextBaseModel;
	public UpdateChildCommand(BaseModel prevBaseModel, BaseModel currBaseModel, BaseModel nextBaseModel) {
		this.prevBaseModel = prevBaseModel;
		this.currBaseModel = currBaseModel;
		this.nextBaseModel = nextBaseModel;
	}
	@Override
	public void redoCommand() {
		currBaseModel.shallowDataCopyFrom(nextBaseModel);
	}
	@Override
	public void undoCommand() {
		currBaseModel.shallowDataCopyFrom(prevBaseModel);
	}
	@Override
	public boolean canExecute() {
		return true;
	}
}
