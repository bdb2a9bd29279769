/*
 * Checks that the Java restriction validator flags both of two overlapping slots with each kind of
 * conflict, and flags neither slot when the two only meet at an hour. The conflicts helper builds
 * the two-slot timetable, validates it and encodes each slot's four flags as text for comparison.
 */
package org.velvario.timetable.validator.java;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.timetable.ui.view.TimeTableBuilder;

/** J15: each kind of conflict between two overlapping slots. */
public class JavaRestrictionValidatorTest {

	/** Two slots: semester, course, section, professor, day, begin, end and room of each; a blank
	 * semester or course puts the second slot in the first one's. */
	private String conflicts(String... s) throws Exception {
		TimeTableBuilder builder = new TimeTableBuilder(new HourModel(new String[] {"l"}, new String[] {"07", "08", "09", "10"}));
		// i takes the values 0 and then 8, reading one group of eight values for each slot.
		for (int i = 0; i < 16; i += 8) {
			if (!s[i].isEmpty()) {
				builder.aSemester(s[i]);
			}
			// A blank course skips both the course and its section, so the second slot joins the
			// first slot's section.
			if (!s[i + 1].isEmpty()) {
				builder.aCourse(s[i + 1]);
				builder.withASection(s[i + 2], s[i + 3]);
			}
			builder.scheduledTo(s[i + 4], s[i + 5], s[i + 6], s[i + 7], "lec");
		}
		Root root = builder.getTimeTable();
		new JavaRestrictionValidator().validate(root);
		StringBuilder ret = new StringBuilder();
		for (Slot slot : root.getAllChildrenSlots()) {
			// Flags are written in the fixed order room, prof, sect, sems, and a '|' closes each
			// slot.
			ret.append(slot.getRoomViolation() ? "room " : "").append(slot.getProfViolation() ? "prof " : "")
				.append(slot.getSectViolation() ? "sect " : "").append(slot.getSemsViolation() ? "sems " : "").append('|');
		}
		return ret.toString();
	}

	@Test
	public void eachKindOfConflictIsMarkedOnBothOverlappingSlots() throws Exception {
		assertEquals("room |room |", conflicts("S1", "A", "1", "P1", "l", "07", "09", "R1", "S2", "B", "1", "P2", "l", "08", "10", "R1"));
		assertEquals("prof |prof |", conflicts("S1", "A", "1", "P1", "l", "07", "09", "R1", "S2", "B", "1", "P1", "l", "08", "10", "R2"));
		// Sharing a section also means sharing its professor P1 and its semester, so three flags
		// are set even though the rooms differ.
		assertEquals("prof sect sems |prof sect sems |", conflicts("S1", "A", "1", "P1", "l", "07", "09", "R1", "", "", "", "", "l", "08", "10", "R2"));
		assertEquals("sems |sems |", conflicts("S1", "A", "1", "P1", "l", "07", "09", "R1", "", "B", "1", "P2", "l", "08", "10", "R2"));
		// 07 to 08 and 08 to 10 only touch at 08, so sharing both P1 and R1 is no conflict.
		assertEquals("||", conflicts("S1", "A", "1", "P1", "l", "07", "08", "R1", "S2", "B", "1", "P1", "l", "08", "10", "R1"));
	}
}
