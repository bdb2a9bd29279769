/*
 * Dialog that changes the room of an existing slot, the only field it edits. The room box is
 * filled from the root of the slot, or of sect when the slot is null, with a null placeholder
 * first and the slot's current room selected. Accepting snapshots the slot's old values, builds a
 * second Slot holding just the chosen room, and runs an UpdateSlotCommand on the live slot through
 * UndoRedoManager. Creating a slot is not supported.
 */
package org.velvario.timetable.ui.edit.slot;

import com.minotauro.cleda.util.LabelValueBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.velvario.editor.listeners.Command;
import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.timetable.ui.command.UpdateSlotCommand;
import org.velvario.timetable.ui.edit.DlgEditBase;
import org.velvario.timetable.ui.edit.LabelGetter;
import org.velvario.timetable.ui.edit.LabelValueBeanComboBoxModel;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Slot;

public class DlgUpdateSlot extends DlgEditBase<Slot>{
    
    /**
     * Consulted only to find the root when the slot passed in is null.
     */
    private Sect sect;
    
    private JComboBox<LabelValueBean<Room>> cboRoom;

    public DlgUpdateSlot(
            final JFrame parent,
            final Slot data,
            final Sect sect){
        super(parent,
              data,
              _I18NDlgEditSlot.createTitle(),
              _I18NDlgEditSlot.updateTitle());
        this.sect = sect;
        guiFromData(data);
        initCboRoom();
    }
    
    /**
     * Copies only the selected room into slot; leaving the placeholder selected yields a null
     * room.
     */
    private void dataFromGui(final Slot slot){
        LabelValueBeanComboBoxModel<Room>
        dcbm = (LabelValueBeanComboBoxModel<Room>)cboRoom.getModel();
        slot.setRoom(dcbm.getSelectedData());
    }
    
    private void guiFromData(final Slot slot){
        if(slot == null)
            return;
        LabelValueBeanComboBoxModel<Room>
        dcbm = (LabelValueBeanComboBoxModel<Room>)cboRoom.getModel();
        dcbm.setSelectedData(slot.getRoom());
    }

    @Override
    protected JPanel initUpdatePanel() {
        JPanel ret = new JPanel(new GridBagLayout());
        ret.setBorder(BorderFactory.createTitledBorder(_I18NDlgEditSlot.titledBorder()));
        int row = 0;

        JLabel lblRoom = new JLabel(_I18NDlgEditSlot.room());
        GridBagConstraints
        gbc = initGBC(0, row, 0, 0, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 5, 0);
        ret.add(lblRoom, gbc);

        cboRoom = new JComboBox<LabelValueBean<Room>>();
        cboRoom.setModel(new LabelValueBeanComboBoxModel<Room>());
        cboRoom.setPreferredSize(new Dimension(200, 25));
        gbc = initGBC(1, row, 1, 0, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 5, 5);
        ret.add(cboRoom, gbc);

        return ret;
    }
    
    private void initCboRoom(){
        // The slot's own root is used first; sect is needed only when data is null.
        Root root = data != null ? data.getRoot() : sect.getRoot();
        LabelValueBeanComboBoxModel<Room>
        dcbm = (LabelValueBeanComboBoxModel<Room>)cboRoom.getModel();
        dcbm.removeAllElements();
        dcbm.add(_I18NDlgEditSlot.select(), null);
        dcbm.addAll(root.getRoomList().getChildrenList(),
                new LabelGetter<Room>(){
            @Override
            public String getLabel(Room data) {
                return data.getName();
            }
        });
        // Selects the slot's current room after the refill; a slot with no room skips this and
        // keeps whatever selection the fill left.
        if((data != null) && (data.getRoom() != null)){
            dcbm.setSelectedData(data.getRoom());
        }
    }

    @Override
    protected void createBtnAcceptClicked() {
        // This dialog only edits an existing slot.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void updateBtnAcceptClicked() {
        // prevSlot is a shallow snapshot of data taken before any change, and nextSlot gets only
        // its room from the GUI, its other fields left as the no-argument constructor sets them.
        // The command receives both snapshots plus the live data object.
        Slot prevSlot = new Slot(); prevSlot.shallowDataCopyFrom(data);
        Slot nextSlot = new Slot(); dataFromGui(nextSlot);
        Command
        command = new UpdateSlotCommand(prevSlot, data, nextSlot);
        UndoRedoManager.getInstance().execute(command);
        dispose();
    }
}
