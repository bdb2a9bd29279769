/*
 * Gives other code a panel's display mode and a way to republish its selection.
 */
package org.velvario.timetable.ui.edit;

import org.velvario.timetable.ui.model.timetable.DisplayMode;

public interface DisplayModeProvider {

	DisplayMode getDisplayMode();

	void updateSelectedItems();
}
