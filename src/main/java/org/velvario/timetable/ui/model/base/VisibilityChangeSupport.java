/*
 * Registers VisibilityChangeListener instances in an EventListenerList supplied by the caller and
 * notifies each of them of every fired event. It follows the same pattern as ModelChangeSupport,
 * so one shared EventListenerList can serve all three support classes, each keyed by its own
 * listener class.
 */
package org.velvario.timetable.ui.model.base;

import javax.swing.event.EventListenerList;

public class VisibilityChangeSupport {

    private final EventListenerList eventListenerList;

    /**
     * The list is stored as given, so registrations made here are visible to anyone holding the
     * same list.
     */
    public VisibilityChangeSupport(EventListenerList eventListenerList) {
        this.eventListenerList = eventListenerList;
    }

    public void addVisibilityChangeListener(VisibilityChangeListener visibilityChangeListener) {
        eventListenerList.add(VisibilityChangeListener.class, visibilityChangeListener);
    }

    public void delVisibilityChangeListener(VisibilityChangeListener visibilityChangeListener) {
        eventListenerList.remove(VisibilityChangeListener.class, visibilityChangeListener);
    }

    public VisibilityChangeListener[] getVisibilityChangeListeners() {
        return eventListenerList.getListeners(VisibilityChangeListener.class);
    }

    /**
     * Works on a fresh array from getListeners, so listeners may register or unregister during
     * dispatch without breaking the loop; an exception from one listener stops delivery to the
     * rest.
     */
    public final void fireVisibilityChange(VisibilityChangeEvent evt) {
        final VisibilityChangeListener[] listeners = getVisibilityChangeListeners();
        for (int i = 0; i < listeners.length; i++) {
            final VisibilityChangeListener listener = listeners[i];
            listener.visibilityChanged(evt);
        }
    }
}
