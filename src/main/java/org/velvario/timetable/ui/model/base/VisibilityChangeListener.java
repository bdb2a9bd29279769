/*
 * Callback that VisibilityChangeSupport invokes once for each fired event.
 */
package org.velvario.timetable.ui.model.base;

import java.util.EventListener;

public interface VisibilityChangeListener extends EventListener {
    void visibilityChanged(VisibilityChangeEvent evt);
}
