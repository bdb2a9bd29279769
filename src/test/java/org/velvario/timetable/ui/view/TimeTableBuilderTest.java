/*
 * Builds a two-day timetable in code through TimeTableBuilder, runs the layout over a fixed area,
 * and checks that each slot gets the expected rectangle and can be found again by name and by
 * point. Each builder call attaches to the semester, course and section named most recently, so
 * the order of the calls decides the tree.
 */
package org.velvario.timetable.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.velvario.timetable.ui.algorithm.LayoutAlgorithm;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.utils.Rect;

/** J17: a timetable built in code, laid out and found again. */
public class TimeTableBuilderTest {

	@Test
	public void theBuiltTimetableIsLaidOutAndItsSlotsFoundByRectangleAndPoint() {
		TimeTableBuilder builder = new TimeTableBuilder(
			new HourModel(new String[] {"l", "m"}, new String[] {"07", "08", "09", "10", "11"}));
		builder.aSemester("S1");
		builder.aCourse("Algebra");
		builder.withASection("1", "AB");
		builder.scheduledTo("l", "07", "09", "R1", "lec");
		builder.withASection("2", "AB");
		builder.scheduledTo("m", "08", "10", "R1", "lab");
		builder.aSemester("S2");
		builder.aCourse("Physics");
		builder.withASection("1", "CD");
		builder.scheduledTo("l", "09", "11", "R1", "lec");
		Root root = builder.getTimeTable();
		// AB is named twice but yields a single professor, and R1 likewise yields a single room.
		assertEquals(2, root.getSemsList().getChildrenList().size());
		assertEquals(2, root.getProfList().getChildrenList().size());
		assertEquals(1, root.getRoomList().getChildrenList().size());
		assertSame(root.findProfByInit("AB"), root.findCourByName("Algebra").findSectByNumb("2").getProf());

		// Over the 400 x 200 area at (100, 30), each day column is 400 / 2 = 200 wide and each
		// hour is 200 / 4 = 50 high; Algebra 2 on m from 08 to 10 therefore lands at x = 100 + 200
		// = 300 and y = 30 + 50 = 80, and is 2 x 50 = 100 high.
		new LayoutAlgorithm(root).layout(100, 30, 400, 200);
		// course, section, day, begin, end, type, then the laid-out x and y of a 200 x 100 rectangle
		String[][] slots = {{"Algebra", "1", "l", "07", "09", "lec", "100", "30"},
			{"Algebra", "2", "m", "08", "10", "lab", "300", "80"}, {"Physics", "1", "l", "09", "11", "lec", "100", "130"}};
		for (String[] s : slots) {
			Slot slot = root.findCourByName(s[0]).findSectByNumb(s[1]).findSlotByDayTime(s[2], s[3], s[4]);
			assertEquals(s[5], slot.getType());
			Rect rect = root.rectangleFor(s[0], s[1], s[2], s[3], s[4]);
			// rectangleFor returns the slot's own Rect object, not merely an equal one.
			assertSame(slot.getRect(), rect);
			assertEquals(s[6] + " " + s[7] + " 200 100", rect.x + " " + rect.y + " " + rect.w + " " + rect.h);
			// The rectangle's centre point must resolve to the same slot.
			assertSame(slot, root.getSlotAt(rect.x + rect.w / 2, rect.y + rect.h / 2));
		}
	}
}
