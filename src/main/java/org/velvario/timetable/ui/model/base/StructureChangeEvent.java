/*
 * Describes one child changing parents: it holds the child, the parent it joined and the parent it
 * left; on add the old parent is null, on delete the new one.
 */
package org.velvario.timetable.ui.model.base;

import java.util.EventObject;

public class StructureChangeEvent extends EventObject {

    private final Parent<?, ?> oldParent;
    private final Parent<?, ?> newParent;
    private final Object child;

    /**
     * Note the argument order: newParent comes before oldParent, so swapping them turns an add
     * into a delete.
     */
    public StructureChangeEvent(final Object source, final Object child, Parent<?, ?> newParent, Parent<?, ?> oldParent) {
        super(source);
        this.child = child;
        this.newParent = newParent;
        this.oldParent = oldParent;
    }

    public Parent<?, ?> getOldParent() {
        return oldParent;
    }

    public Parent<?, ?> getNewParent() {
        return newParent;
    }

    public Object getChild() {
        return child;
    }
}
