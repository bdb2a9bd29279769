/*
 * Builds an undoable move of a slot to another day and time from a drag, saving the old day, start
 * and end at construction. The hours under the press and release points and the slot's current
 * hour block are handed to the hour model, which returns the target block; its first hour gives
 * the new day and start, its last hour the new end. If either point misses an hour or no target
 * block comes back, the new values stay null and canExecute is false.
 */
package org.velvario.timetable.ui.command;

import org.velvario.editor.listeners.Command;
import org.velvario.editor.tool.RectangleMouseHandler;
import org.velvario.timetable.ui.model.hour.Hour;
import org.velvario.timetable.ui.model.hour.HourBlock;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Slot;

public class SlotXYCommand implements Command {
	private String newDay;
	private String newBeg;
	private String newEnd;
	private String oldDay;
	private String oldBeg;
	private String oldEnd;
	private Slot slot;
	public SlotXYCommand(RectangleMouseHandler rmh, Slot slot) {
		this.slot = slot;
		oldDay = slot.getDay();
		oldBeg = slot.getBeg();
		oldEnd = slot.getEnd();
		calcNewParams(rmh);
	}
	private void calcNewParams(RectangleMouseHandler rmh) {
		HourModel hourModel = slot.getRoot().getHourModel();
		Hour dragSrcHour = hourModel.getHourAt(rmh.getClickDwPt().x, rmh.getClickDwPt().y);
		Hour dragTgtHour = hourModel.getHourAt(rmh.getClickUpPt().x, rmh.getClickUpPt().y);
		if (dragSrcHour == null || dragTgtHour == null)
			return;
		HourBlock srcHourBlock = hourModel.getHourBlock(slot);
		Hour dragBegHour = srcHourBlock.getBegHour();
		Hour dragEndHour = srcHourBlock.getEndHour();
		// The hour model gets the slot's first and last hours plus the grabbed and dropped hours;
		// a null result leaves the new values unset.
		HourBlock tgtHourBlock = hourModel.getHourBlock(dragBegHour, dragSrcHour, dragEndHour, dragTgtHour);
		if (tgtHourBlock == null)
			return;
		Hour newBegHour = tgtHourBlock.getBegHour();
		Hour newEndHour = tgtHourBlock.getEndHour();
		newDay = newBegHour.day;
		newBeg = newBegHour.beg;
		newEnd = newEndHour.end;
	}
	@Override
	public void redoCommand() {
		slot.setDay(newDay);
		slot.setBeg(newBeg);
		slot.setEnd(newEnd);
	}
	@Override
	public void undoCommand() {
		slot.setDay(oldDay);
		slot.setBeg(oldBeg);
		slot.setEnd(oldEnd);
	}
	@Override
	public boolean canExecute() {
		// True only when all three new values were computed and at least one of them differs from
		// its old value.
		return
			newDay != null && newBeg != null && newEnd != null &&
			(!newDay.equals(oldDay) || !newBeg.equals(oldBeg) || !newEnd.equals(oldEnd));
	}
}
