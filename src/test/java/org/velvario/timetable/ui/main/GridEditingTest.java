/*
 * Tests the grid's mouse tools, the slot popup menu, undo and redo, and conflict flags, mostly on
 * the Chemistry slot that starts as j 14-16. Slot rects exist only after a paint, so setUp paints
 * once and each gesture helper repaints before the next position is read.
 */
package org.velvario.timetable.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.velvario.timetable.ui.edit.slot.DlgCreateSlot;
import org.velvario.timetable.ui.edit.slot.DlgUpdateSlot;
import org.velvario.timetable.ui.edit.slot._I18NDlgEditSlot;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.utils.Rect;

/** J11 to J15: the grid's tools, the slot menu, undo and redo, conflicts. */
public class GridEditingTest {

	private Root root;
	private Sect chemistry;

	@Before
	public void setUp() throws Exception {
		Gui.start();
		root = Gui.root();
		chemistry = root.findCourByName("Chemistry").findSectByNumb("1");
		Gui.paint();
	}

	/**
	 * Read again after each edit; get(0) fails once the list is empty.
	 */
	private Slot slot() {
		return chemistry.getSlotList().getChildrenList().get(0);
	}

	private String times(Slot slot) {
		return slot.getDay() + " " + slot.getBeg() + "-" + slot.getEnd();
	}

	private void move(Point from, Point to) throws Exception {
		Gui.drag(from, to).get(20, TimeUnit.SECONDS);
		Gui.paint();
	}

	/**
	 * 5 px above the bottom edge, where a drag changes the end instead of moving the slot.
	 */
	private Point handle(Slot slot) {
		Rect rect = slot.getRect();
		return new Point(rect.x + rect.w / 2, rect.y + rect.h - 5);
	}

	private void updateRoom(String room) throws Exception {
		// The menu click returns only once the modal dialog closes, so it is awaited after Accept.
		FutureTask<Void> update = Gui.gridMenu(Gui.center(slot().getRect()), "Update");
		DlgUpdateSlot dialog = Gui.window(DlgUpdateSlot.class);
		Gui.select(dialog, 0, room);
		Gui.click(dialog, "Accept");
		update.get(20, TimeUnit.SECONDS);
	}

	@Test
	public void aSlotIsCreatedByDraggingOverHoursWithTheCreateTool() throws Exception {
		Gui.press(Gui.CREATE);
		FutureTask<Void> drag = Gui.drag(Gui.hour("v", "08", "09"), Gui.hour("v", "09", "10"));
		DlgCreateSlot dialog = Gui.window(DlgCreateSlot.class);
		Gui.click(dialog, "Accept");
		// Closing the error leaves the dialog open; combos 0, 1 and 2 are course, section and
		// room.
		assertEquals(_I18NDlgEditSlot.errorEmptyCour(), Gui.message());
		Gui.select(dialog, 0, "Chemistry");
		Gui.select(dialog, 1, "1");
		Gui.select(dialog, 2, "LAB1");
		Gui.click(dialog, "Accept");
		drag.get(20, TimeUnit.SECONDS);
		// Two hour cells give one slot from 08 to 10, typed "lec" without a type being chosen.
		Slot slot = chemistry.findSlotByDayTime("v", "08", "10");
		assertSame(root.findRoomByName("LAB1"), slot.getRoom());
		assertEquals("lec", slot.getType());
		Gui.paint();
		assertSame(slot, root.getSlotAt(Gui.hour("v", "09", "10").x, Gui.hour("v", "09", "10").y));
	}

	@Test
	public void aSlotMovesToTheDroppedDayAndHourAndItsHandleChangesItsEnd() throws Exception {
		// The grabbed second hour keeps its offset, so dropping it on 13 starts the slot at 12;
		// the handle then sets the end to 16.
		move(Gui.hour("j", "15", "16"), Gui.hour("m", "13", "14"));
		assertEquals("m 12-14", times(slot()));
		move(handle(slot()), Gui.hour("m", "15", "16"));
		assertEquals("m 12-16", times(slot()));
		assertSame(slot(), root.getSlotAt(Gui.hour("m", "15", "16").x, Gui.hour("m", "15", "16").y));
	}

	@Test
	public void aMoveThatWouldLeaveTheDayOrTheGridChangesNothing() throws Exception {
		// By that offset rule the first would start at 06 and the second end at 19; the third
		// lands outside the hours, and every move must be refused.
		move(Gui.hour("j", "15", "16"), Gui.hour("v", "07", "08"));
		move(Gui.hour("j", "14", "15"), Gui.hour("j", "17", "18"));
		move(Gui.hour("j", "15", "16"), new Point(5, 5));
		assertEquals("j 14-16", times(slot()));
	}

	@Test
	public void resizingAboveTheStartMakesTheTargetHourTheNewStartAndKeepsTheStartHour() throws Exception {
		// 11 becomes the start and the old start hour 14-15 the last hour, giving 11-15.
		move(handle(slot()), Gui.hour("j", "11", "12"));
		assertEquals("j 11-15", times(slot()));
	}

	@Test
	public void theSlotMenuChangesItsRoomAndDeletesIt() throws Exception {
		updateRoom("LAB1");
		assertSame(root.findRoomByName("LAB1"), slot().getRoom());
		Slot slot = slot();
		Gui.gridMenu(Gui.center(slot.getRect()), "Delete").get(20, TimeUnit.SECONDS);
		assertTrue(chemistry.getSlotList().getChildrenList().isEmpty());
		assertFalse(root.getAllChildrenSlots().contains(slot));
	}

	@Test
	public void everyGridEditIsUndoneAndRedone() throws Exception {
		List<String> states = new ArrayList<String>();
		states.add(Gui.describe(root));
		// The edits give i 10-12, then i 10-14, then room LAB1, then deletion; each undo must
		// restore the previous snapshot and each redo the next.
		move(Gui.hour("j", "14", "15"), Gui.hour("i", "10", "11"));
		states.add(Gui.describe(root));
		move(handle(slot()), Gui.hour("i", "13", "14"));
		states.add(Gui.describe(root));
		updateRoom("LAB1");
		states.add(Gui.describe(root));
		Gui.gridMenu(Gui.center(slot().getRect()), "Delete").get(20, TimeUnit.SECONDS);
		states.add(Gui.describe(root));
		for (int i = states.size() - 2; i >= 0; i--) {
			Gui.press(Gui.UNDO);
			assertEquals(states.get(i), Gui.describe(root));
		}
		for (int i = 1; i < states.size(); i++) {
			Gui.press(Gui.REDO);
			assertEquals(states.get(i), Gui.describe(root));
		}
	}

	@Test
	public void overlappingSlotsInOneRoomArePaintedRedAndOneSemesterOnlyWarned() throws Exception {
		Slot algebra = root.findCourByName("Algebra").findSectByNumb("1").findSlotByDayTime("l", "07", "09");
		Slot physics = root.findCourByName("Physics").findSectByNumb("1").findSlotByDayTime("l", "08", "10");
		// These overlap in Sem 1 but differ in room, professor and section, so only the semester
		// flag is set and the sample point shows Sem 1's colour.
		assertTrue(algebra.getSemsViolation() && physics.getSemsViolation());
		assertFalse(algebra.getRoomViolation() || algebra.getProfViolation() || algebra.getSectViolation());
		assertEquals(root.findSemsByName("Sem 1").getBackground().getRGB(),
			Gui.paint().getRGB(algebra.getRect().x + algebra.getRect().w - 3, algebra.getRect().y + 40));

		// Grabbed on its first hour, the slot lands on i 08-10 over Algebra's i 07-09, which
		// shares room R101 and prof AB.
		move(Gui.hour("j", "14", "15"), Gui.hour("i", "08", "09"));
		Slot moved = slot();
		Slot other = root.findCourByName("Algebra").findSectByNumb("1").findSlotByDayTime("i", "07", "09");
		assertTrue(moved.getRoomViolation() && other.getRoomViolation());
		assertTrue(moved.getProfViolation() && other.getProfViolation());
		BufferedImage image = Gui.paint();
		for (Slot slot : new Slot[] {moved, other}) {
			assertEquals(Color.RED.getRGB(), image.getRGB(slot.getRect().x + slot.getRect().w - 3, slot.getRect().y + 40));
		}
	}
}
