/*
 * Callback that SelectionListenerProxy calls after SelectionManager adds to or clears the
 * selection.
 */
package org.velvario.editor.listeners;

import java.util.EventListener;

public interface SelectionListener extends EventListener {

    void selectionChanged(SelectionEvent evt);

}
