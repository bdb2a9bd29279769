/*
 * Builds an undoable change of a slot's start and end times from a vertical resize drag. The
 * constructor saves the old times and works out new ones from the hour found under the release
 * point, then redo and undo set one pair or the other. If the release lies on no hour, the new
 * times stay null and canExecute reports false.
 */
package org.velvario.timetable.ui.command;

import org.velvario.editor.listeners.Command;
import org.velvario.editor.tool.RectangleMouseHandler;
import org.velvario.timetable.ui.model.hour.Hour;
import org.velvario.timetable.ui.model.hour.HourBlock;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.utils.Rect;

public class SlotWHCommand implements Command {
	private String newBeg;
	private String newEnd;
	private String oldBeg;
	private String oldEnd;
	private Slot slot;
	public SlotWHCommand(RectangleMouseHandler rmh, Slot slot) {
		this.slot = slot;
		oldBeg = slot.getBeg();
		oldEnd = slot.getEnd();
		calcNewParams(rmh);
	}
	private void calcNewParams(RectangleMouseHandler rmh) {
		HourModel hourModel = slot.getRoot().getHourModel();
		Rect rect = slot.getRect();
		// The slot's horizontal middle is used instead of the pointer's x, so only the release y
		// picks the hour.
		int slotMidX = (rect.minX() + rect.maxX()) / 2;
		Hour dragTgtHour = hourModel.getHourAt(slotMidX, rmh.getClickUpPt().y);
		if (dragTgtHour == null)
			return;
		HourBlock hourBlock = hourModel.getHourBlock(slot);
		Hour dragBegHour = hourBlock.getBegHour();
		int begIndex = hourModel.getHourList().indexOf(dragBegHour);
		int tgtIndex = hourModel.getHourList().indexOf(dragTgtHour);
		// Dragging at or below the start keeps the start and moves the end; dragging above it
		// makes the target the new start and the original start hour the last hour.
		if (begIndex <= tgtIndex) {
			// Example: a slot starting at hour 3 released on hour 5 keeps its start and ends at
			// hour 5's end; released on hour 1 it runs from hour 1's start to hour 3's end.
			newBeg = slot.getBeg();
			newEnd = dragTgtHour.end;
		} else {
			newBeg = dragTgtHour.beg;
			newEnd = dragBegHour.end;
		}
	}
	@Override
	public void redoCommand() {
		slot.setBeg(newBeg);
		slot.setEnd(newEnd);
	}
	@Override
	public void undoCommand() {
		slot.setBeg(oldBeg);
		slot.setEnd(oldEnd);
	}
	@Override
	public boolean canExecute() {
		// False when no new times were computed or both equal the old ones, so a drag that changes
		// neither time is reported as not executable.
		return
			newBeg != null && newEnd != null &&
			(!newBeg.equals(oldBeg) || !newEnd.equals(oldEnd));
	}
}
