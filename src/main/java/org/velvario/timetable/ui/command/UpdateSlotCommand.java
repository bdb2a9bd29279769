package org.velvario.timetable.ui.command;

import org.velvario.editor.listeners.Command;
import org.velvario.timetable.ui.model.timetable.Slot;

/**
 * Same snapshot scheme for a slot: redo shallow-copies the next slot's data into the main slot and
 * undo copies the previous slot's data back, so neither snapshot may change afterwards.
 */
public class UpdateSlotCommand implements Command {
	private Slot prevSlot;
	private Slot mainSlot;
	private Slot nextSlot;
	public UpdateSlotCommand(Slot prevSlot, Slot mainSlot, Slot nextSlot) {
		this.prevSlot = prevSlot;
		this.mainSlot = mainSlot;
		this.nextSlot = nextSlot;
	}
	@Override
	public void redoCommand() {
		mainSlot.shallowDataCopyFrom(nextSlot);
	}
	@Override
	public void undoCommand() {
		mainSlot.shallowDataCopyFrom(prevSlot);
	}
	@Override
	public boolean canExecute() {
		return true;
	}
}
