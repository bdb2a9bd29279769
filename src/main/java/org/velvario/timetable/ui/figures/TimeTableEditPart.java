/*
 * Handles drags on the empty timetable area. With the add tool it tracks a rectangle over the
 * timetable view and, when the drag ends, opens the slot creation dialog for the hours the
 * rectangle covers. Any other tool gets no edit policy, and the timetable offers no popup menu.
 * The executor logic matches the add-tool branch of SlotEditPart, so a change to how dragged
 * rectangles map to hours may be needed in both places.
 */
package org.velvario.timetable.ui.figures;

import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JPopupMenu;

import org.velvario.editor.listeners.Command;
import org.velvario.editor.parts.BaseContainerEditPart;
import org.velvario.editor.parts.PartsRegister;
import org.velvario.editor.tool.EditPolicyExecutor;
import org.velvario.editor.tool.EditPolicyMouseHandler;
import org.velvario.editor.tool.RectangleAddFeedback;
import org.velvario.editor.tool.RectangleMouseHandler;
import org.velvario.editor.tool.Tool;
import org.velvario.timetable.ui.edit.slot.DlgCreateSlot;
import org.velvario.timetable.ui.main.MainFrame;
import org.velvario.timetable.ui.model.hour.Hour;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.tool.AddTool;

/**
 * An implementation of BaseContainerEditPart class for the timetable.
 */
public class TimeTableEditPart extends BaseContainerEditPart {

    public TimeTableEditPart(PartsRegister partsRegister) {
        super(partsRegister);
    }

    @Override
    public EditPolicyMouseHandler getEditPolicy(Tool tool, EventObject evt) {
        if (!(tool instanceof AddTool)) {
            return null;
        }
        // Once the add tool is active a mouse event is required, and other event types raise
        // IllegalArgumentException.
        if (!(evt instanceof MouseEvent)) {
            throw new IllegalArgumentException("!(evt instanceof MouseEvent)");
        }
        // The Root is captured as final so the executor, which runs later when the drag ends, can
        // reach its HourModel.
        final Root timeTable = (Root) getPartsRegister().getModelByEditPart(this);
        TimeTableViewPart timeTableViewPart = (TimeTableViewPart) getPartsRegister().getViewPartByEditPart(this);
        EditPolicyMouseHandler editPolicyMouseHandler = new RectangleMouseHandler(timeTableViewPart);
        editPolicyMouseHandler.init(new RectangleAddFeedback(), new EditPolicyExecutor() {
            @Override
            public Command execute(EditPolicyMouseHandler editPolicyMouseHandler) {
                HourModel hourModel = timeTable.getHourModel();

                // Detect min mousePt and max MousePt.
                RectangleMouseHandler rmh = (RectangleMouseHandler) editPolicyMouseHandler;

                // Corners are normalized to top-left and bottom-right, so a drag up or left works
                // the same as a drag down or right.
                int begX = rmh.getClickDwPt().x < rmh.getClickUpPt().x ? rmh.getClickDwPt().x : rmh.getClickUpPt().x;
                int begY = rmh.getClickDwPt().y < rmh.getClickUpPt().y ? rmh.getClickDwPt().y : rmh.getClickUpPt().y;
                int endX = rmh.getClickDwPt().x > rmh.getClickUpPt().x ? rmh.getClickDwPt().x : rmh.getClickUpPt().x;
                int endY = rmh.getClickDwPt().y > rmh.getClickUpPt().y ? rmh.getClickDwPt().y : rmh.getClickUpPt().y;

                // Create new Slot.
                Hour hourBeg = hourModel.getHourAt(begX, begY);
                Hour hourEnd = hourModel.getHourAt(endX, endY);
                // The start day and start time come from the top-left hour, and the end time comes
                // from the bottom-right hour.
                DlgCreateSlot csd = new DlgCreateSlot(MainFrame.workbenchRef, timeTable, hourBeg.day, hourBeg.beg, hourEnd.end);
                csd.setVisible(true);
                // The returned Command reports canExecute false and has empty undo and redo, so it
                // carries no change of its own beyond what the dialog does.
                return new Command() {

                    @Override
                    public void undoCommand() {
                        // NOP
                    }

                    @Override
                    public void redoCommand() {
                        // NOP
                    }

                    @Override
                    public boolean canExecute() {
                        return false;
                    }
                };
            }
        });
        return editPolicyMouseHandler;

    }

    @Override
    public JPopupMenu getPopupMenu(Tool tool, EventObject evt) {
        return null;
    }
}
