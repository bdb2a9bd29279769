/*
 * Hands out the validator to use; each call returns a new JavaRestrictionValidator.
 */
package org.velvario.timetable.validator;

import org.velvario.timetable.validator.java.JavaRestrictionValidator;

public class RestrictionValidatorFactory {

	// PUBLIC

	public RestrictionValidator createRestrictionValidator() {
		return new JavaRestrictionValidator();
	}

}
