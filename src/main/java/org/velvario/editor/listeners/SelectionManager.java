/*
 * Single shared holder of the current selection, kept as a list and announced to selection
 * listeners on every change. add and clear first change the list and then fire an event whose
 * payload is that same list object, so listeners see the state after the change and keep a live
 * reference to it.
 */
package org.velvario.editor.listeners;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.EventListenerList;

public class SelectionManager {

    // Manager is a singleton
    private static final SelectionManager instance = new SelectionManager();

    public static SelectionManager getInstance() {
        return instance;
    }

    private EventListenerList eventListenerList;
    private SelectionListenerProxy selectionListenerProxy;
    private List<Object> selectedObjects;

    private SelectionManager() {
        eventListenerList = new EventListenerList();
        selectionListenerProxy = new SelectionListenerProxy(eventListenerList);
        selectedObjects = new ArrayList<Object>();
    }

    /**
     * Returns the internal list itself, so changes made through it fire no selection event.
     */
    public List<Object> getSelectedObjects() {
        return selectedObjects;
    }

    /**
     * Duplicates are allowed: adding the same object twice lists it twice and fires two events.
     */
    public void add(Object object) {
        selectedObjects.add(object);
        selectionListenerProxy.fireSelectionEvent(new SelectionEvent(this, selectedObjects));
    }

    /**
     * Fires even when the list was already empty.
     */
    public void clear() {
        selectedObjects.clear();
        selectionListenerProxy.fireSelectionEvent(new SelectionEvent(this, selectedObjects));
    }

    public SelectionListenerProxy getSelectionListenerProxy() {
        return selectionListenerProxy;
    }

}
