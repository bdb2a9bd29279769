/*
 * Callback that ModelChangeSupport invokes through modelChanged for each fired event.
 */
package org.velvario.timetable.ui.model.base;

import java.util.EventListener;

public interface ModelChangeListener extends EventListener {
    void modelChanged(ModelChangeEvent evt);
}
