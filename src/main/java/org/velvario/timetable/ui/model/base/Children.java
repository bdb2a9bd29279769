/*
 * Lets a child object report the parent reference it belongs to.
 */
package org.velvario.timetable.ui.model.base;

public interface Children<PARENT_TYPE> {
    PARENT_TYPE getParentRef();
}
