/*
 * Declares a single check that a whole timetable meets its scheduling restrictions.
 */
package org.velvario.timetable.validator;

import org.velvario.timetable.ui.model.timetable.Root;

public interface RestrictionValidator {

	public void validate(Root timeTable) throws Exception;

}
