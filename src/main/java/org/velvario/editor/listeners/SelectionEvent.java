/*
 * Selection notification whose payload can be any object; SelectionManager sends its whole live
 * selection list here rather than the single item that changed.
 */
package org.velvario.editor.listeners;

import java.util.EventObject;

public class SelectionEvent extends EventObject {

    private Object selectedObject;

    public SelectionEvent(Object source, Object selectedObject) {
        super(source);
        this.selectedObject = selectedObject;
    }

    public Object getSelectedObject() {
        return selectedObject;
    }

}
