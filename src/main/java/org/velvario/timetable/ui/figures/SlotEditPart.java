/*
 * Supplies the editing behaviour of a single timetable slot: it chooses how a mouse drag is
 * handled and builds the right-click menu. getEditPolicy returns a RectangleMouseHandler set up
 * with a feedback figure and an executor, and the executor is what turns the finished drag into a
 * Command. With the add tool, the drag is tracked over the whole timetable view and opens a slot
 * creation dialog. With the pointer tool, a press inside the slot's handle strip resizes the slot
 * and a press elsewhere moves it. The slot model is looked up through the PartsRegister at each
 * use rather than kept in a field.
 */
package org.velvario.timetable.ui.figures;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

import org.velvario.editor.listeners.Command;
import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.editor.parts.BaseEditPart;
import org.velvario.editor.parts.PartsRegister;
import org.velvario.editor.tool.EditPolicyExecutor;
import org.velvario.editor.tool.EditPolicyMouseHandler;
import org.velvario.editor.tool.RectangleAddFeedback;
import org.velvario.editor.tool.RectangleHFeedback;
import org.velvario.editor.tool.RectangleMouseHandler;
import org.velvario.editor.tool.RectangleXYFeedback;
import org.velvario.editor.tool.Tool;
import org.velvario.timetable.ui.command.DeleteChildCommand;
import org.velvario.timetable.ui.command.SlotWHCommand;
import org.velvario.timetable.ui.command.SlotXYCommand;
import org.velvario.timetable.ui.edit.slot.DlgCreateSlot;
import org.velvario.timetable.ui.edit.slot.DlgUpdateSlot;
import org.velvario.timetable.ui.main.MainFrame;
import org.velvario.timetable.ui.model.hour.Hour;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.timetable.ui.tool.AddTool;
import org.velvario.timetable.ui.tool.PointerTool;
import org.velvario.utils.ImageCache;

/**
 * An implementation of BaseEditPart class for slots.
 */
public class SlotEditPart extends BaseEditPart {

    public SlotEditPart(PartsRegister partsRegister) {
        super(partsRegister);
    }

    @Override
    public EditPolicyMouseHandler getEditPolicy(Tool tool, EventObject evt) {
        // With the add tool, the drag is tracked in timetable coordinates through the timetable's
        // view part, found from the slot's Root, so a new slot can be drawn starting over an
        // existing one.
        if (tool instanceof AddTool) {
            final Slot slot = (Slot) getPartsRegister().getModelByEditPart(this);
            final Root timeTable = slot.getRoot();
            TimeTableViewPart timeTableViewPart = (TimeTableViewPart) getPartsRegister().getViewPartByModel(timeTable);
            EditPolicyMouseHandler editPolicyMouseHandler = new RectangleMouseHandler(timeTableViewPart);
            editPolicyMouseHandler.init(new RectangleAddFeedback(), new EditPolicyExecutor() {
                @Override
                public Command execute(EditPolicyMouseHandler editPolicyMouseHandler) {
                    HourModel hourModel = timeTable.getHourModel();

                    // Detect min mousePt and max MousePt.
                    RectangleMouseHandler rmh = (RectangleMouseHandler) editPolicyMouseHandler;

                    // The corners are normalized so the drag may go in any direction: a press at
                    // (200, 150) released at (120, 90) gives begin (120, 90) and end (200, 150).
                    int begX = rmh.getClickDwPt().x < rmh.getClickUpPt().x ? rmh.getClickDwPt().x : rmh.getClickUpPt().x;
                    int begY = rmh.getClickDwPt().y < rmh.getClickUpPt().y ? rmh.getClickDwPt().y : rmh.getClickUpPt().y;
                    int endX = rmh.getClickDwPt().x > rmh.getClickUpPt().x ? rmh.getClickDwPt().x : rmh.getClickUpPt().x;
                    int endY = rmh.getClickDwPt().y > rmh.getClickUpPt().y ? rmh.getClickDwPt().y : rmh.getClickUpPt().y;

                    // Create new Slot.
                    Hour hourBeg = hourModel.getHourAt(begX, begY);
                    // The day and start time come from the hour under the top-left corner and the
                    // end time from the hour under the bottom-right corner; the end hour's day is
                    // not used.
                    Hour hourEnd = hourModel.getHourAt(endX, endY);
                    DlgCreateSlot csd = new DlgCreateSlot(MainFrame.workbenchRef, timeTable, hourBeg.day, hourBeg.beg, hourEnd.end);
                    // The creation dialog is shown before returning, and the Command returned
                    // afterwards reports that it cannot execute and has empty undo and redo, so it
                    // carries no change of its own.
                    csd.setVisible(true);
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
        } else if (tool instanceof PointerTool) {

            // Only mouse events are accepted here, because the press point decides between
            // resizing and moving.
            if (!(evt instanceof MouseEvent)) {
                throw new IllegalArgumentException("!(evt instanceof MouseEvent)");
            }
            MouseEvent mouseEvent = (MouseEvent) evt;
            SlotViewPart slotViewPart = (SlotViewPart) getPartsRegister().getViewPartByEditPart(this);
            EditPolicyMouseHandler editPolicyMouseHandler = new RectangleMouseHandler(slotViewPart);
            // A press inside the strip given by SlotViewPart.getHandleRect starts a resize, and
            // any other point starts a move; in both cases the handler is tracked over the slot's
            // own view part.
            if (slotViewPart.getHandleRect().contains(mouseEvent.getPoint().x, mouseEvent.getPoint().y)) {
                initWHEditPolicy(editPolicyMouseHandler);
            } else {
                initXYEditPolicy(editPolicyMouseHandler);
            }
            return editPolicyMouseHandler;
        } else {
            // Tools other than add and pointer get no edit behaviour on a slot.
            return null;
        }
    }

    @Override
    public JPopupMenu getPopupMenu(Tool tool, EventObject evt) {

        // Only the pointer tool offers a menu, and like getEditPolicy it requires a mouse event.
        if (!(tool instanceof PointerTool)) {
            return null;
        }
        if (!(evt instanceof MouseEvent)) {
            throw new IllegalArgumentException("!(evt instanceof MouseEvent)");
        }
        JPopupMenu ret = new JPopupMenu();

        // Both labels come from the localized lookup in _I18NSlotEditPart, which may throw
        // MessageException while the menu is being built.
        ret.add(new AbstractAction(_I18NSlotEditPart.update(), new ImageIcon(ImageCache.getInstance().getImage("images/16x16_update.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                updateActionClicked();
            }
        });

        ret.add(new AbstractAction(_I18NSlotEditPart.delete(), new ImageIcon(ImageCache.getInstance().getImage("images/16x16_delete.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                deleteActionClicked();
            }
        });

        return ret;
    }

    /**
     * Opens the update dialog for the slot this part maps to at the moment of the click.
     */
    private void updateActionClicked() {
        Slot slot = (Slot) getPartsRegister().getModelByEditPart(this);
        DlgUpdateSlot esd = new DlgUpdateSlot(MainFrame.workbenchRef, slot, null);
        esd.setVisible(true);
    }

    private void deleteActionClicked() {
        Slot slot = (Slot) getPartsRegister().getModelByEditPart(this);
        // Deletion goes through the UndoRedoManager; the command removes the slot from the slot
        // list of the Sect reached through getSectRef().getParentRef().
        DeleteChildCommand<Sect, Slot> command = new DeleteChildCommand<Sect, Slot>(slot.getSectRef().getParentRef().getSlotList(), slot);
        UndoRedoManager.getInstance().execute(command);
    }

    /**
     * Resize policy: the H feedback is shown during the drag, and on release a SlotWHCommand is
     * built from the handler's recorded points and the slot looked up at that moment.
     */
    private void initWHEditPolicy(EditPolicyMouseHandler editPolicyMouseHandler) {
        editPolicyMouseHandler.init(new RectangleHFeedback(), new EditPolicyExecutor() {
            @Override
            public Command execute(EditPolicyMouseHandler editPolicyMouseHandler) {
                RectangleMouseHandler rectangleMouseHandler = (RectangleMouseHandler) editPolicyMouseHandler;
                return new SlotWHCommand(rectangleMouseHandler, (Slot) getPartsRegister().getModelByEditPart(SlotEditPart.this));
            }
        });
    }

    /**
     * Move policy: it has the same structure as the resize policy but uses XY feedback and builds
     * a SlotXYCommand.
     */
    private void initXYEditPolicy(EditPolicyMouseHandler editPolicyMouseHandler) {
        editPolicyMouseHandler.init(new RectangleXYFeedback(), new EditPolicyExecutor() {
            @Override
            public Command execute(EditPolicyMouseHandler editPolicyMouseHandler) {
                RectangleMouseHandler rectangleMouseHandler = (RectangleMouseHandler) editPolicyMouseHandler;
                return new SlotXYCommand(rectangleMouseHandler, (Slot) getPartsRegister().getModelByEditPart(SlotEditPart.this));
            }
        });
    }
}
