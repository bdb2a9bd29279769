/*
 * Keeps selection listeners in a caller-supplied Swing EventListenerList under the
 * SelectionListener class key and forwards each selection event to them. This mirrors
 * CommandListenerProxy, and because entries are keyed by class the list can safely be shared with
 * other listener types.
 */
package org.velvario.editor.listeners;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

public class SelectionListenerProxy {

    protected EventListenerList eventListenerList;

    public SelectionListenerProxy(EventListenerList eventListenerList) {
        this.eventListenerList = eventListenerList;
    }

    public void addSelectionListener(SelectionListener listener) {
        eventListenerList.add(SelectionListener.class, listener);
    }

    public void delSelectionListener(SelectionListener listener) {
        eventListenerList.remove(SelectionListener.class, listener);
    }

    public EventListener[] getSelectionListener() {
      return eventListenerList.getListeners(SelectionListener.class);
    }

    /**
     * Calls each listener synchronously over the snapshot array from getListeners; an exception
     * from one listener skips the remaining ones.
     */
    public void fireSelectionEvent(SelectionEvent evt) {
        EventListener[] eventListeners = getSelectionListener();
        for (int i = 0; i < eventListeners.length; i++) {
            SelectionListener listener = (SelectionListener) eventListeners[i];
            listener.selectionChanged(evt);
        }
    }

}
