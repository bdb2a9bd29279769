/*
 * Checks each pair of time-overlapping slots in a timetable and flags clashes on both slots of the
 * pair. A clash is the same room name, the same prof init, the same section or the same semester;
 * each kind sets its own flag, and one pair can set several. Flags are only ever set to true here.
 */
package org.velvario.timetable.validator.java;

import java.util.List;

import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.timetable.validator.RestrictionValidator;

public class JavaRestrictionValidator implements RestrictionValidator {

	// Public Methods

	@Override
	public void validate(Root timeTable) throws Exception {
		// j starts at i + 1, so each unordered pair is checked once and no slot meets itself: 4
		// slots give 6 checks.
		List<Slot> slotList = timeTable.getAllChildrenSlots();
		// This runs before the pair loop, so whatever it resets is reset before this run sets new
		// flags.
		timeTable.clearValidations();
		for (int i = 0; i < slotList.size(); ++i) {
			Slot src = slotList.get(i);
			for (int j = i + 1; j < slotList.size(); ++j) {
				Slot tgt = slotList.get(j);
				// Pairs that do not overlap in time are never checked for any clash.
				if (src.overlap(tgt)) {
					validateRoom(src, tgt);
					validateProf(src, tgt);
					validateSect(src, tgt);
					validateSems(src, tgt);
				}
			}
		}
	}

	// Private Methods

	private void validateRoom(Slot src, Slot tgt) {
		Room srcRoom = src.getRoom();
		Room tgtRoom = tgt.getRoom();
		// A slot with no room cannot clash on room.
		if (srcRoom == null || tgtRoom == null) {
			return; // SHORT-CIRCUIT
		}
		boolean violation = srcRoom.getName().equals(tgtRoom.getName());
		if (violation) {
			src.setRoomViolation(true);
			tgt.setRoomViolation(true);
		}
	}

	private void validateProf(Slot src, Slot tgt) {
		Prof srcProf = src.getSectRef().getParentRef().getProf();
		Prof tgtProf = tgt.getSectRef().getParentRef().getProf();
		if (srcProf == null || tgtProf == null) {
			return; // SHORT-CIRCUIT
		}
		// Profs are compared by init text, so two prof objects with equal init count as the same
		// prof.
		boolean violation = srcProf.getInit().equals(tgtProf.getInit());
		if (violation) {
			src.setProfViolation(true);
			tgt.setProfViolation(true);
		}
	}

	private void validateSect(Slot src, Slot tgt) {
		// Identity comparison: both overlapping slots belong to the very same section object.
		boolean violation = src.getSectRef().getParentRef() == tgt.getSectRef()
				.getParentRef();
		if (violation) {
			src.setSectViolation(true);
			tgt.setSectViolation(true);
		}
	}

	private void validateSems(Slot src, Slot tgt) {
		// Walks up from the slot's section through its course to the semester and compares by
		// identity, so sections of different courses in one semester still clash.
		Sems srcSem = src.getSectRef().getParentRef()
				.getCourRef().getParentRef().getSemsRef().getParentRef();
		Sems tgtSem = tgt.getSectRef().getParentRef()
				.getCourRef().getParentRef().getSemsRef().getParentRef();
		boolean violation = srcSem == tgtSem;
		if (violation) {
			src.setSemsViolation(true);
			tgt.setSemsViolation(true);
		}
	}

}
