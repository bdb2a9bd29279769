/*
 * Registers ModelChangeListener instances in an EventListenerList supplied by the caller and sends
 * each fired event to all of them. Because the list is passed in, several support classes can
 * share one EventListenerList, each keyed by its own listener class.
 */
package org.velvario.timetable.ui.model.base;

import javax.swing.event.EventListenerList;

public class ModelChangeSupport {

    private final EventListenerList eventListenerList;

    /**
     * The list is stored as given, so listeners added here live in the caller's list.
     */
    public ModelChangeSupport(EventListenerList eventListenerList) {
        this.eventListenerList = eventListenerList;
    }

    public void addModelChangeListener(ModelChangeListener modelChangeListener) {
        eventListenerList.add(ModelChangeListener.class, modelChangeListener);
    }

    public void delModelChangeListener(ModelChangeListener modelChangeListener) {
        eventListenerList.remove(ModelChangeListener.class, modelChangeListener);
    }

    public ModelChangeListener[] getModelChangeListeners() {
        return eventListenerList.getListeners(ModelChangeListener.class);
    }

    /**
     * Loops over the fresh array from getListeners, so a listener that adds or removes listeners
     * during dispatch doesn't disturb this loop; an exception from one listener stops delivery to
     * the rest.
     */
    public final void fireModelChange(ModelChangeEvent evt) {
        final ModelChangeListener[] listeners = getModelChangeListeners();
        for (int i = 0; i < listeners.length; i++) {
            final ModelChangeListener listener = listeners[i];
            listener.modelChanged(evt);
        }
    }
}
