package org.velvario.timetable.ui.view;

import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Root;

/**
 * 
 * This is a builder (in the sens of the Builder Pattern). Its role is to build a TimeTable Root Element
 * 
 */
public class TimeTableBuilder {
	
	// Object fields
	
	private Root timeTable;
	
	// Contructor
	
	public TimeTableBuilder(HourModel hourModel) {
	}
	
	// Public builder methods.
	
	public void aSemester(String semesterName) {
	}
	
	/**
	 * The builder methods are empty, so getTimeTable returns null until they are filled in.
	 */
	public void aCourse(String courseName) {
	}
	
	public void withASection(String sectionNumb, String sectionProf) {
	}
	
	public void scheduledTo(String day, String beg, String end, String room, String type) {
	}

	// PUBLIC
	
	public Root getTimeTable() {
		return timeTable;
	}
	
}
