/*
 * Predicate that tests one object against a target value, used by the child searches.
 */
package org.velvario.timetable.ui.model.base;

public interface ObjectMatcher<OBJECT, TARGET> {
    boolean matches(OBJECT object, TARGET target);
}
