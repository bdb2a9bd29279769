/*
 * Gives typed copies of the generated prof and room lists by casting each element to the
 * subclasses the custom ObjectFactory creates.
 */
package org.velvario.timetable.xjc;

import java.util.ArrayList;
import java.util.List;

import org.velvario.timetable.xjc.generated.Prof;
import org.velvario.timetable.xjc.generated.Room;

public class Root extends org.velvario.timetable.xjc.generated.Root {
	public List<UnprefixedProf> getUnprefixedProf() {
		// This is a new list, so adding to it leaves the underlying prof list unchanged.
		List<UnprefixedProf> ret = new ArrayList<UnprefixedProf>();
		// Reads the field rather than getProf, so a missing list is not created here.
		if (prof == null) {
			return ret;
		}

		for (Prof currProf : prof) {
			// Throws ClassCastException if a plain Prof was added to the list.
			ret.add((UnprefixedProf) currProf);
		}

		return ret;
	}

	public List<UnprefixedRoom> getUnprefixedRoom() {
		List<UnprefixedRoom> ret = new ArrayList<UnprefixedRoom>();
		if (room == null) {
			return ret;
		}

		for (Room currRoom : room) {
			ret.add((UnprefixedRoom) currRoom);
		}

		return ret;
	}
}
