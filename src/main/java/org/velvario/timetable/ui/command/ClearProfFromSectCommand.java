/*
 * Undoably removes a professor from every section assigned to them. The constructor walks all
 * semesters, courses and sections under the professor's root once and records the matches; redo
 * sets their professor to null and undo sets it back, acting only on that recorded list.
 */
package org.velvario.timetable.ui.command;

import java.util.ArrayList;
import java.util.List;

import org.velvario.editor.listeners.Command;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;

public class ClearProfFromSectCommand implements Command {
	private final List<Sect> sectList = new ArrayList<Sect>();
	private final Prof prof;
	public ClearProfFromSectCommand(Prof prof) {
		this.prof = prof;
		// Matching uses ==, so only sections holding this exact Prof instance are recorded.
		for (Sems sems : prof.getRoot().getSemsList().getChildrenList())
			for (Cour cour : sems.getCourList().getChildrenList())
				for (Sect sect : cour.getSectList().getChildrenList())
					if (sect.getProf() == prof)
						sectList.add(sect);
	}
	@Override
	public void redoCommand() {
		for (Sect sect : sectList)
			sect.setProf(null);
	}
	@Override
	public void undoCommand() {
		for (Sect sect : sectList)
			sect.setProf(prof);
	}
	@Override
	public boolean canExecute() {
		return true;
	}
}
