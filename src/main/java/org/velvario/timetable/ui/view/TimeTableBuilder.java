package org.velvario.timetable.ui.view;

import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;

/**
 * 
 * This is a builder (in the sens of the Builder Pattern). Its role is to build a TimeTable Root Element
 * 
 */
public class TimeTableBuilder {
	
	// Object fields
	
	private Root timeTable;
	private Sems currSems;
	private Cour currCour;
	private Sect currSect;
	
	// Contructor
	
	public TimeTableBuilder(HourModel hourModel) {
		timeTable = new Root(hourModel);
	}
	
	// Public builder methods.
	
	public void aSemester(String semesterName) {
		currSems = new Sems();
		currSems.setName(semesterName);
		timeTable.getSemsList().add(currSems);
	}
	
	/**
	 * Each builder method adds to the element added last by the one above it: a course to the
	 * current semester, a section to the current course, a slot to the current section.
	 */
	public void aCourse(String courseName) {
		currCour = new Cour();
		currCour.setName(courseName);
		currSems.getCourList().add(currCour);
	}
	
	public void withASection(String sectionNumb, String sectionProf) {
		Prof prof = timeTable.findProfByInit(sectionProf);
		if (prof == null) {
			prof = new Prof();
			prof.setInit(sectionProf);
			timeTable.getProfList().add(prof);
		}
		currSect = new Sect();
		currSect.setNumb(sectionNumb);
		currSect.setProf(prof);
		currCour.getSectList().add(currSect);
	}
	
	public void scheduledTo(String day, String beg, String end, String room, String type) {
		Room slotRoom = timeTable.findRoomByName(room);
		if (slotRoom == null) {
			slotRoom = new Room();
			slotRoom.setName(room);
			timeTable.getRoomList().add(slotRoom);
		}
		currSect.getSlotList().add(new Slot(day, beg, end, slotRoom, type));
	}

	// PUBLIC
	
	public Root getTimeTable() {
		return timeTable;
	}
	
}
