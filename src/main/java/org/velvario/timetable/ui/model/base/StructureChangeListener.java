/*
 * Receives structure events through one method per StructureChangeMethod constant;
 * StructureChangeSupport picks which one to call.
 */
package org.velvario.timetable.ui.model.base;

import java.util.EventListener;

public interface StructureChangeListener extends EventListener {
    void addChild(StructureChangeEvent evt);
    void delChild(StructureChangeEvent evt);
    void reparent(StructureChangeEvent evt);

    /**
     * Tells fireStructureChange which listener method to invoke.
     */
    enum StructureChangeMethod {ADDCHILD, DELCHILD, REPARENT}
}
