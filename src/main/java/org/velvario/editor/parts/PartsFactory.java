/*
 * Creates the matching edit part and view part for a model object and registers the pair in the
 * given PartsRegister. A Root gets the timetable parts and a Slot gets the slot parts. Any other
 * type, including null, is skipped silently and nothing is bound for it.
 */
package org.velvario.editor.parts;

import org.velvario.timetable.ui.figures.SlotEditPart;
import org.velvario.timetable.ui.figures.SlotViewPart;
import org.velvario.timetable.ui.figures.TimeTableEditPart;
import org.velvario.timetable.ui.figures.TimeTableViewPart;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Slot;

public class PartsFactory {

    public void bindPartsFor(Object model, PartsRegister partsRegister) {
        EditPart editPart;
        ViewPart viewPart;

        // Each branch returns right after binding, so a model is bound through at most one branch
        // per call.
        if (model instanceof Root) {
            editPart = new TimeTableEditPart(partsRegister);
            viewPart = new TimeTableViewPart(partsRegister);
            partsRegister.bind(model, editPart, viewPart);
            return;
        }

        if (model instanceof Slot) {
            editPart = new SlotEditPart(partsRegister);
            viewPart = new SlotViewPart(partsRegister);
            partsRegister.bind(model, editPart, viewPart);
            return;
        }
    }

}
