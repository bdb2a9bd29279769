/*
 * Event that carries any model object alongside the usual source, read back through getModel;
 * EventObject rejects a null source.
 */
package org.velvario.timetable.ui.model.base;

import java.util.EventObject;

public class ModelChangeEvent extends EventObject {

    private final Object model;

    public ModelChangeEvent(Object source, Object model) {
        super(source);
        this.model = model;
    }

    public Object getModel() {
        return model;
    }
}
