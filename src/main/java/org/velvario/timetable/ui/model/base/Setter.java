/*
 * Callback that stores a value on a target; ParentChildrenImpl uses it to hand a child its holder
 * or null.
 */
package org.velvario.timetable.ui.model.base;

public interface Setter<TARGET, VALUE> {
    void set(TARGET target, VALUE value);
}
