/*
 * Undoably unassigns a room from every slot using it: the matching slots are found once, by
 * identity, at construction, and redo and undo set their room to null or back to that room.
 */
package org.velvario.timetable.ui.command;

import java.util.ArrayList;
import java.util.List;

import org.velvario.editor.listeners.Command;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Slot;

public class ClearRoomFromSlotCommand implements Command {
	private final List<Slot> slotList = new ArrayList<Slot>();
	private final Room room;
	public ClearRoomFromSlotCommand(Room room) {
		this.room = room;
		for (Slot slot : room.getRoot().getAllChildrenSlots())
			if (slot.getRoom() == room)
				slotList.add(slot);
	}
	@Override
	public void redoCommand() {
		for (Slot slot : slotList)
			slot.setRoom(null);
	}
	@Override
	public void undoCommand() {
		for (Slot slot : slotList)
			slot.setRoom(room);
	}
	@Override
	public boolean canExecute() {
		return true;
	}
}
