/*
 * Base edit part that stores the PartsRegister through which it can reach its model and its view
 * part.
 */
package org.velvario.editor.parts;

public abstract class BaseEditPart implements EditPart {

    private PartsRegister partsRegister;

    public BaseEditPart(PartsRegister partsRegister) {
        this.partsRegister = partsRegister;
    }

    @Override
    public PartsRegister getPartsRegister() {
        return partsRegister;
    }

}
