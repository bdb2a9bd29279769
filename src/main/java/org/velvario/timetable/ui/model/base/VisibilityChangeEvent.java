/*
 * Event that carries only its source, the object whose visibility changed.
 */
package org.velvario.timetable.ui.model.base;

import java.util.EventObject;

public class VisibilityChangeEvent extends EventObject {

    public VisibilityChangeEvent(Object source) {
        super(source);
    }
}
