/*
 * Supplies the text that addAll shows for one data item.
 */
package org.velvario.timetable.ui.edit;

public interface LabelGetter<T> {
	String getLabel(T data);
}
