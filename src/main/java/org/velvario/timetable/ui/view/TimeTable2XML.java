/*
 * Converts an in-memory timetable Root into the XML binding objects and writes them to a stream
 * through TimeTableXmlLoader. save fills the prof and room lists first, then walks semesters,
 * courses, sections and slots depth-first, with each private method appending its children to the
 * XML element its caller just made. Sections and slots point to their prof and room through a
 * fresh element carrying only the init or name, not the full entry written at the top level.
 */
package org.velvario.timetable.ui.view;

import java.io.OutputStream;
import java.text.NumberFormat;

import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.timetable.xjc.ObjectFactory;
import org.velvario.timetable.xjc.TimeTableXmlLoader;
import org.velvario.timetable.xjc.UnprefixedProf;
import org.velvario.timetable.xjc.UnprefixedRoom;
import org.velvario.timetable.xjc.generated.SlotType;
import org.velvario.utils.ColorParser;

public class TimeTable2XML {

	// Object Fields

	private ObjectFactory objectFactory = new ObjectFactory();

	// Public Methods

	public void save(OutputStream os, Root root) throws Exception {
		// The whole XML tree is built in memory before anything is written, so an exception during
		// conversion leaves the stream untouched.
		org.velvario.timetable.xjc.Root xmlRoot = objectFactory.createRoot();
		saveProfList(xmlRoot, root);
		saveRoomList(xmlRoot, root);
		saveSemsList(xmlRoot, root);
		TimeTableXmlLoader timeTableXmlLoader = new TimeTableXmlLoader();
		timeTableXmlLoader.save(os, xmlRoot);
	}

	// PRIVATE

	private void saveProfList(org.velvario.timetable.xjc.Root xmlRoot, Root root) {
		for (Prof prof : root.getProfList().getChildrenList()) {
			UnprefixedProf xmlProf = objectFactory.createProf();
			/* xsd:String */xmlProf.setUnprefixedInit(prof.getInit());
			/* xsd:String */xmlProf.setBack(ColorParser.toString(prof.getBackground()));
			xmlRoot.getProf().add(xmlProf);
		}
	}

	private void saveRoomList(org.velvario.timetable.xjc.Root xmlRoot, Root root) {
		for (Room room : root.getRoomList().getChildrenList()) {
			UnprefixedRoom xmlRoom = objectFactory.createRoom();
			/* xsd:String */xmlRoom.setUnprefixedName(room.getName());
			/* xsd:String */xmlRoom.setBack(ColorParser.toString(room.getBackground()));
			xmlRoot.getRoom().add(xmlRoom);
		}
	}

	private void saveSemsList(org.velvario.timetable.xjc.Root xmlRoot, Root root) {
		for (Sems sems : root.getSemsList().getChildrenList()) {
			org.velvario.timetable.xjc.generated.Sems xmlSems = objectFactory
					.createSems();
			/* xsd:String */xmlSems.setName(sems.getName());
			/* xsd:String */xmlSems.setBack(ColorParser.toString(sems.getBackground()));
			xmlRoot.getSems().add(xmlSems);
			// Recursion is depth-first: all courses, sections and slots of this semester are added
			// before the next semester is visited.
			saveCourList(xmlSems, sems);
		}
	}

	private void saveCourList(org.velvario.timetable.xjc.generated.Sems xmlSems,
			Sems sems) {
		for (Cour cour : sems.getCourList().getChildrenList()) {
			org.velvario.timetable.xjc.generated.Cour xmlCour = objectFactory
					.createCour();
			/* xsd:String */xmlCour.setName(cour.getName());
			xmlSems.getCour().add(xmlCour);
			saveSectList(xmlCour, cour);
		}
	}

	private void saveSectList(org.velvario.timetable.xjc.generated.Cour xmlCour,
			Cour cour) {
		for (Sect sect : cour.getSectList().getChildrenList()) {
			org.velvario.timetable.xjc.generated.Sect xmlSect = objectFactory
					.createSect();
			/* xsd:String */xmlSect.setNumb(sect.getNumb());
			// The section refers to its prof by a new element holding only the init, which the
			// loader resolves against the top-level prof list written by saveProfList.
			UnprefixedProf xmlProf = objectFactory.createProf();
			/* xsd:String */xmlProf.setUnprefixedInit(sect.getProf().getInit());
			xmlSect.setProf(xmlProf);
			xmlCour.getSect().add(xmlSect);
			saveSlotList(xmlSect, sect);
		}
	}

	private void saveSlotList(org.velvario.timetable.xjc.generated.Sect xmlSect,
			Sect sect) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(0);
		nf.setMaximumFractionDigits(0);
		nf.setMinimumIntegerDigits(2);
		nf.setMaximumIntegerDigits(2);
		for (Slot slot : sect.getSlotList().getChildrenList()) {
			org.velvario.timetable.xjc.generated.Slot xmlSlot = objectFactory
					.createSlot();
			/* xsd:String */xmlSlot.setDay(slot.getDay());
			// The model keeps times as strings; parseInt turns "08" into 8 and throws
			// NumberFormatException on non-digit text.
			xmlSlot.setBeg(Integer.parseInt(slot.getBeg()));
			xmlSlot.setEnd(Integer.parseInt(slot.getEnd()));
			// As with the section's prof, the room is referenced by name only and resolved on load
			// against the saved room list.
			UnprefixedRoom xmlRoom = objectFactory.createRoom();
			/* xsd:String */xmlRoom.setUnprefixedName(slot.getRoom().getName());
			xmlSlot.setRoom(xmlRoom);
			// The model's type string is converted to the generated enum by its XML value.
			xmlSlot.setType(SlotType.fromValue(slot.getType()));
			xmlSect.getSlot().add(xmlSlot);
		}
	}

}
