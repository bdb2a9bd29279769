/*
 * Keeps command listeners in a Swing EventListenerList that the caller supplies, filed under the
 * CommandListener class key, and delivers events to them. Because entries are keyed by class, the
 * same list can also hold listeners of other types without those listeners being returned or
 * called here.
 */
package org.velvario.editor.listeners;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

public class CommandListenerProxy {

    protected EventListenerList eventListenerList;

    public CommandListenerProxy(EventListenerList eventListenerList) {
        this.eventListenerList = eventListenerList;
    }

    public void addCommandListener(CommandListener listener) {
        eventListenerList.add(CommandListener.class, listener);
    }

    public void delCommandListener(CommandListener listener) {
        eventListenerList.remove(CommandListener.class, listener);
    }

    public EventListener[] getCommandListener() {
      return eventListenerList.getListeners(CommandListener.class);
    }

    /**
     * Dispatch is synchronous on the caller's thread and walks the array snapshot from
     * getListeners, so listeners added or removed during dispatch do not change this pass; a
     * listener that throws stops the rest.
     */
    public void fireCommandEvent(CommandEvent evt) {
        EventListener[] eventListeners = getCommandListener();
        for (int i = 0; i < eventListeners.length; i++) {
            CommandListener listener = (CommandListener) eventListeners[i];
            listener.commandFired(evt);
        }
    }

}
