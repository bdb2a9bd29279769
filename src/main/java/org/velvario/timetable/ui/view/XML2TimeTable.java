/*
 * Reads timetable XML through TimeTableXmlLoader and rebuilds the in-memory Root model, the
 * reverse of TimeTable2XML. Profs and rooms are loaded first because sections and slots later find
 * them by init and name in that same root; semesters, courses, sections and slots are then built
 * depth-first. Entries with no stored colour get one from the matching SequentialColorMap. A
 * repeated course name in a semester or section number in a course stops the load with
 * IllegalStateException, while repeated semester names are merged.
 */
package org.velvario.timetable.ui.view;

import java.io.InputStream;
import java.text.NumberFormat;

import org.velvario.gimp.palette.SequentialColorMap;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.xjc.TimeTableXmlLoader;
import org.velvario.timetable.xjc.UnprefixedProf;
import org.velvario.timetable.xjc.UnprefixedRoom;
import org.velvario.timetable.xjc.generated.Cour;
import org.velvario.timetable.xjc.generated.Sect;
import org.velvario.timetable.xjc.generated.Sems;
import org.velvario.timetable.xjc.generated.Slot;
import org.velvario.utils.ColorParser;

public class XML2TimeTable {

	/**
	 * hourModel goes straight into the new Root; the three colour maps are consulted only for
	 * entries whose XML has no back colour.
	 */
	public Root load(InputStream is, HourModel hourModel, SequentialColorMap semsCmap, SequentialColorMap profCmap, SequentialColorMap roomCmap) throws Exception {
		TimeTableXmlLoader timeTableXmlLoader = new TimeTableXmlLoader();
		org.velvario.timetable.xjc.Root xmlRoot = timeTableXmlLoader
				.load(is);
		Root root = new Root(hourModel);
		loadProfList(xmlRoot, root, profCmap);
		loadRoomList(xmlRoot, root, roomCmap);
		loadSemsList(xmlRoot, root, semsCmap);
		return root;
	}

	// PRIVATE

	private void loadProfList(org.velvario.timetable.xjc.Root xmlRoot,
			Root timeTable, SequentialColorMap profCmap) {
		// PROF
		for (UnprefixedProf xmlProf : xmlRoot.getUnprefixedProf()) {
			Prof prof = new Prof();
			prof.setInit(xmlProf.getUnprefixedInit());
			// A present back value must be parseable by ColorParser; only a missing one falls back
			// to the map.
			if (xmlProf.getBack() != null) {
				prof.setBackground(ColorParser.parse(xmlProf.getBack()));	
			} else {
				prof.setBackground(profCmap.getColorFor(prof));
			}
			timeTable.getProfList().add(prof);
		}
	}

	private void loadRoomList(org.velvario.timetable.xjc.Root xmlRoot,
			Root timeTable, SequentialColorMap roomCmap) {
		// ROOMS
		for (UnprefixedRoom xmlRoom : xmlRoot.getUnprefixedRoom()) {
			Room room = new Room();
			room.setName(xmlRoom.getUnprefixedName());
			// Same colour rule as for profs: the room map is used only when back is absent.
			if (xmlRoom.getBack() != null) {
				room.setBackground(ColorParser.parse(xmlRoom.getBack()));	
			} else {
				room.setBackground(roomCmap.getColorFor(room));
			}
			timeTable.getRoomList().add(room);
		}
	}

	private void loadSemsList(org.velvario.timetable.xjc.Root xmlRoot,
			Root root, SequentialColorMap semsCmap) {
		// SEMESTER
		if (xmlRoot.getSems() == null) {
			return; // SHORT-CIRCUIT
		}
		for (Sems xmlSems : xmlRoot.getSems()) {
			org.velvario.timetable.ui.model.timetable.Sems sems = root
					.findSemsByName(xmlSems.getName());
			// Semesters with the same name merge: later elements add their courses to the first
			// one, whose colour is kept.
			if (sems == null) {
				sems = new org.velvario.timetable.ui.model.timetable.Sems();
				sems.setName(xmlSems.getName());
				if (xmlSems.getBack() != null) {
					sems.setBackground(ColorParser.parse(xmlSems.getBack()));	
				} else {
					sems.setBackground(semsCmap.getColorFor(sems));
				}
				root.getSemsList().add(sems);
			}
			loadCourList(xmlSems, sems);
		}
	}

	private void loadCourList(Sems xmlSems,
			org.velvario.timetable.ui.model.timetable.Sems sems) {
		// COURSE
		if (xmlSems.getCour() == null) {
			return; // SHORT-CIRCUIT
		}
		for (Cour xmlCour : xmlSems.getCour()) {
			org.velvario.timetable.ui.model.timetable.Cour cour = sems
					.findCourByName(xmlCour.getName());
			// Because same-named semesters merge, this also rejects one course name listed under
			// two such semester elements.
			if (cour != null) {
				throw new IllegalStateException("cour != null");
			}
			cour = new org.velvario.timetable.ui.model.timetable.Cour();
			cour.setName(xmlCour.getName());
			sems.getCourList().add(cour);
			loadSectList(xmlCour, cour);
		}
	}

	private void loadSectList(Cour xmlCour,
			org.velvario.timetable.ui.model.timetable.Cour cour) {
		// SECTION
		if (xmlCour.getSect() == null) {
			return; // SHORT-CIRCUIT
		}
		for (Sect xmlSect : xmlCour.getSect()) {
			org.velvario.timetable.ui.model.timetable.Sect sect = cour
					.findSectByNumb(xmlSect.getNumb());
			if (sect != null) {
				throw new IllegalStateException("sect != null");
			}
			// getRoot reaches the root built in load, whose prof list loadProfList has already
			// filled.
			Root timeTable = cour.getRoot();
			sect = new org.velvario.timetable.ui.model.timetable.Sect();
			sect.setNumb(xmlSect.getNumb());
			// The prof is looked up by init alone; the cast expects the binding to hold
			// UnprefixedProf instances here.
			Prof prof = timeTable
					.findProfByInit(((UnprefixedProf) xmlSect.getProf())
							.getUnprefixedInit());
			sect.setProf(prof);
			cour.getSectList().add(sect);
			loadSlotList(xmlSect, sect);
		}
	}

	private void loadSlotList(Sect xmlSect,
			org.velvario.timetable.ui.model.timetable.Sect sect) {
		// SLOT
		if (xmlSect.getSlot() == null) {
			return; // SHORT-CIRCUIT
		}
		// Hours are rendered as two-digit integers, so 8 becomes "08" and 14 stays "14", the
		// string form TimeTable2XML parses back with Integer.parseInt.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(0);
		nf.setMaximumFractionDigits(0);
		nf.setMinimumIntegerDigits(2);
		nf.setMaximumIntegerDigits(2);
		for (Slot xmlSlot : xmlSect.getSlot()) {
			String beg = nf.format(xmlSlot.getBeg());
			String end = nf.format(xmlSlot.getEnd());
			String day = xmlSlot.getDay();
			Root timeTable = sect.getRoot();
			// The room is found by name among those from loadRoomList, with the same cast as for
			// the prof.
			Room room = timeTable
					.findRoomByName(((UnprefixedRoom) xmlSlot.getRoom())
							.getUnprefixedName());
			// The enum's XML value becomes the slot's type string, the inverse of
			// SlotType.fromValue on save.
			String type = xmlSlot.getType().value();
			sect.getSlotList()
					.add(new org.velvario.timetable.ui.model.timetable.Slot(day,
							beg, end, room, type));
		}
	}

}
