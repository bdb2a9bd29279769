/*
 * Selects which of Root's three child lists setVisible acts on.
 */
package org.velvario.timetable.ui.model.timetable;

public enum DisplayMode {
    SEMS, // default value
    PROF,
    ROOM,
}
