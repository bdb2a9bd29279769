/*
 * Keeps StructureChangeListener registrations in a shared EventListenerList and routes each fired
 * event to the listener method named by a StructureChangeMethod. ParentChildrenImpl fires ADDCHILD
 * or DELCHILD after it changes its list. No ADDCHILD or DELCHILD event in the document sets both
 * parents.
 */
package org.velvario.timetable.ui.model.base;

import javax.swing.event.EventListenerList;

public class StructureChangeSupport {

    private final EventListenerList eventListenerList;

    /**
     * The list is stored as given and may also hold other listener types under their own class
     * keys.
     */
    public StructureChangeSupport(EventListenerList eventListenerList) {
        this.eventListenerList = eventListenerList;
    }

    public void addStructureChangeListener(StructureChangeListener structureChangeListener) {
        eventListenerList.add(StructureChangeListener.class, structureChangeListener);
    }

    public void delStructureChangeListener(StructureChangeListener structureChangeListener) {
        eventListenerList.remove(StructureChangeListener.class, structureChangeListener);
    }

    public StructureChangeListener[] getStructureChangeListeners() {
        return eventListenerList.getListeners(StructureChangeListener.class);
    }

    /**
     * The same event object goes to every listener, synchronously on the calling thread, and an
     * exception from one listener stops delivery to the rest. A null method throws
     * NullPointerException at the switch, but only when at least one listener is registered.
     */
    public final void fireStructureChange(StructureChangeEvent evt, StructureChangeListener.StructureChangeMethod method) {
        final StructureChangeListener[] listeners = getStructureChangeListeners();
        for (int i = 0; i < listeners.length; i++) {
            final StructureChangeListener listener = listeners[i];
            switch (method) {
                case ADDCHILD:
                    listener.addChild(evt);
                    break;
                case DELCHILD:
                    listener.delChild(evt);
                    break;
                case REPARENT:
                    listener.reparent(evt);
                    break;
                // Reached only by a constant without a case above; all three existing constants
                // have one.
                default:
                    throw new IllegalArgumentException(method.toString());
            }
        }
    }
}
