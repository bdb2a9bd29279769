/*
 * Lays out the visible timetable slots in columns within the given area. Every slot's rectangle is
 * zeroed and hidden slots are dropped from the working list; the hour model is prepared with the
 * area and the visible slots. Slots are then placed one at a time, each time taking the one whose
 * trial placement is leftmost, then topmost. Placing a slot moves its hour block's current x past
 * the slot, so later slots in the same block go to its right.
 */
package org.velvario.timetable.ui.algorithm;

import java.util.Iterator;
import java.util.List;

import org.velvario.timetable.ui.model.hour.HourBlock;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.utils.Rect;

public class LayoutAlgorithm {
	private final Root timeTable;
	public LayoutAlgorithm(Root timeTable) {
		this.timeTable = timeTable;
	}
	public void layout(int xoffset, int yoffset, int w, int h) {
		List<Slot> slotList = timeTable.getAllChildrenSlots();
		for (Iterator<Slot> itt = slotList.iterator(); itt.hasNext();) {
			Slot slot = itt.next();
			// Hidden slots are zeroed too, so they end up with an empty rectangle.
			slot.getRect().set(0,0,0,0);
			if (!slot.getVisible()) {
				itt.remove();
			}
		}
		timeTable.getHourModel().prepare(xoffset, yoffset, w, h, slotList);
		do {
			Slot slot;
			while ((slot = nextSlot(slotList)) != null) {
				slotList.remove(slot);
				doLayoutSlot(slot, true);
			}
		} while (!slotList.isEmpty());
	}
	private void doLayoutSlot(Slot slot, boolean update) {
		HourBlock hourBlock = timeTable.getHourModel().getHourBlock(slot);
		Rect beg = hourBlock.getBegHour().getRect();
		Rect end = hourBlock.getEndHour().getRect();
		Rect rect = slot.getRect();
		rect.y = beg.y;
		// Height runs from the top of the begin hour to the bottom of the end hour: begin y 100,
		// end y 160 and end h 20 give h 80.
		rect.h = end.y - beg.y + end.h;
		rect.x = hourBlock.max(HourBlock.CURRX);
		// Width is the column width split by the block's largest count: a column of 120 with a
		// largest count of 3 gives 40.
		rect.w = timeTable.getHourModel().getColW() / hourBlock.max(HourBlock.COUNT);
		if (update)
			hourBlock.set(HourBlock.CURRX, rect.x + rect.w);
	}
	// Picks the slot with the smallest x, then the smallest y
	private Slot nextSlot(List<Slot> slotList) {
		Slot min = null;
		for (Slot cur : slotList) {
			// A trial placement without update fills the rectangle for comparison and leaves the
			// block's current x unchanged.
			doLayoutSlot(cur, false);
			if (min == null)
				min = cur;
			else if (cur.getRect().x < min.getRect().x)
				min = cur;
			else if (cur.getRect().x == min.getRect().x && cur.getRect().y < min.getRect().y)
				min = cur;
		}
		return min;
	}
}
