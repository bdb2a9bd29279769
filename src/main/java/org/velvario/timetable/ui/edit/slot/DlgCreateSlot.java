/*
 * Dialog that creates a new timetable slot for a day and time range supplied by its caller. The
 * user picks a course, then one of that course's sections, and optionally a room. Accepting adds
 * the slot to the section's slot list through a command run by UndoRedoManager. Courses are
 * gathered from every semester under root and sorted by name, choosing a course rebuilds the
 * section box through cboCourActionListener, and rooms come from root's room list. Every combo box
 * starts with a placeholder whose value is null, which validateData rejects for course and section
 * but not for room.
 */
package org.velvario.timetable.ui.edit.slot;

import com.minotauro.cleda.util.LabelValueBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.velvario.editor.listeners.Command;
import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.timetable.ui.command.CreateChildCommand;
import org.velvario.timetable.ui.edit.DlgEditBase;
import org.velvario.timetable.ui.edit.LabelGetter;
import org.velvario.timetable.ui.edit.LabelValueBeanComboBoxModel;
import org.velvario.timetable.ui.main.MainFrame;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;

public class DlgCreateSlot extends DlgEditBase<Slot>{
    
    private JComboBox<LabelValueBean<Room>> cboRoom;
    
    private JComboBox<LabelValueBean<Cour>> cboCour;
    private JComboBox<LabelValueBean<Sect>> cboSect;

    /**
     * Kept in a field so initCboCour can detach and reattach this same instance; an anonymous
     * listener that is not stored could not be removed again.
     */
    private ActionListener cboCourActionListener;

    /**
     * Day and start/end times are stored as given and copied unchanged into the new Slot; this
     * dialog neither parses nor checks them.
     */
    private String day;
    private String beg;
    private String end;

    /**
     * Source of both the course list (reached through every semester) and the room list.
     */
    private Root root;

    public DlgCreateSlot(
            final JFrame parent,
            final Root root,
            final String day,
            final String beg,
            final String end){
        super(parent,
              null,
              _I18NDlgEditSlot.createTitle(),
              _I18NDlgEditSlot.updateTitle());
        this.root = root;
        this.day = day;
        this.beg = beg;
        this.end = end;
        // The three fills read the combo boxes that initUpdatePanel creates, so those boxes must
        // already exist here. Courses are filled before sections because initCboSect reads the
        // selected course, and since the listener is detached during the course fill, this
        // explicit call is what first fills the section box.
        initCboCour();
        initCboSect();
        initCboRoom();
    }

    @Override
    protected JPanel initUpdatePanel() {
        // Builds a two-column grid of three label/combo rows; only the last row gets a bottom
        // inset of 5, which leaves padding under the panel.
        JPanel ret = new JPanel(new GridBagLayout());
        ret.setBorder(BorderFactory.createTitledBorder(_I18NDlgEditSlot.titledBorder()));
        int row = 0;

        JLabel lblCour = new JLabel(_I18NDlgEditSlot.cour());
        GridBagConstraints
        gbc = initGBC(0, row, 0, 0, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 0, 0);
        ret.add(lblCour, gbc);

        cboCour = new JComboBox<LabelValueBean<Cour>>();
        cboCour.setModel(new LabelValueBeanComboBoxModel<Cour>());
        cboCour.setPreferredSize(new Dimension(200, 25));
        // Every action event from the course box, such as picking another course, clears and
        // rebuilds the section box for the newly selected course.
        cboCourActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                initCboSect();
            }
        };
        cboCour.addActionListener(cboCourActionListener);
        gbc = initGBC(1, row, 1, 0, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 0, 5);
        ret.add(cboCour, gbc);

        ++row;

        JLabel lblSect = new JLabel(_I18NDlgEditSlot.sect());
        gbc = initGBC(0, row, 0, 0, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 0, 0);
        ret.add(lblSect, gbc);

        cboSect = new JComboBox<LabelValueBean<Sect>>();
        cboSect.setModel(new LabelValueBeanComboBoxModel<Sect>());
        cboSect.setPreferredSize(new Dimension(200, 25));
        gbc = initGBC(1, row, 1, 0, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 0, 5);
        ret.add(cboSect, gbc);

        ++row;

        JLabel lblRoom = new JLabel(_I18NDlgEditSlot.room());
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

    private void initCboCour(){
        LabelValueBeanComboBoxModel<Cour>
        dcbmCour = (LabelValueBeanComboBoxModel<Cour>)cboCour.getModel();
        dcbmCour.removeAllElements();
        List<LabelValueBean<Cour>> courList = new ArrayList<LabelValueBean<Cour>>();
        // Courses from all semesters go into one flat list, so two courses with the same name in
        // different semesters appear as separate entries with equal labels.
        for(Sems sems : root.getSemsList().getChildrenList()){
            for(Cour cour : sems.getCourList().getChildrenList()){
                courList.add(new LabelValueBean<Cour>(cour.getName(), cour));
            }
        }
        // Sorted with compareTo on the labels, which is case-sensitive: "Zoology" comes before
        // "algebra" because uppercase letters have lower character codes.
        Collections.sort(courList, new Comparator<LabelValueBean<Cour>>(){
            @Override
            public int compare(LabelValueBean<Cour> lvb1, LabelValueBean<Cour> lvb2) {
                return lvb1.getLabel().compareTo(lvb2.getLabel());
            }
        });
        // detach the listener while filling so the sections aren't rebuilt per added item
        cboCour.removeActionListener(cboCourActionListener);
        // The placeholder goes first with a null value, so getSelectedData yields null until a
        // real course is chosen.
        dcbmCour.add(_I18NDlgEditSlot.select(), null);
        for(LabelValueBean<Cour> labelValueBean : courList){
            dcbmCour.addElement(labelValueBean);
        }
        cboCour.addActionListener(cboCourActionListener);
    }
    
    private void initCboSect(){
        LabelValueBeanComboBoxModel<Cour>
        dcbmCour = (LabelValueBeanComboBoxModel<Cour>)cboCour.getModel();
        LabelValueBeanComboBoxModel<Sect>
        dcbmSect = (LabelValueBeanComboBoxModel<Sect>)cboSect.getModel();
        // Old entries are dropped first, so a course change never leaves sections of the previous
        // course behind.
        dcbmSect.removeAllElements();
        List<LabelValueBean<Sect>> sectList = new ArrayList<LabelValueBean<Sect>>();
        Cour cour = dcbmCour.getSelectedData();
        // With no course selected (the placeholder), the list stays empty and the box ends up
        // holding only the placeholder.
        if(cour != null){
            for(Sect sect : cour.getSectList().getChildrenList()){
                sectList.add(new LabelValueBean<Sect>(sect.getNumb(), sect));
            }
        }
        // Section numbers are compared as label text, so "10" sorts before "2".
        Collections.sort(sectList, new Comparator<LabelValueBean<Sect>>(){
            @Override
            public int compare(LabelValueBean<Sect> lvb1, LabelValueBean<Sect> lvb2) {
                return lvb1.getLabel().compareTo(lvb2.getLabel());
            }
        });
        dcbmSect.add(_I18NDlgEditSlot.select(), null);
        for(LabelValueBean<Sect> labelValueBean : sectList){
            dcbmSect.addElement(labelValueBean);
        }
    }

    private void initCboRoom(){
        LabelValueBeanComboBoxModel<Room>
        dcbm = (LabelValueBeanComboBoxModel<Room>)cboRoom.getModel();
        dcbm.removeAllElements();
        // Rooms follow the placeholder in the order root keeps them; unlike courses and sections
        // they are not sorted here.
        dcbm.add(_I18NDlgEditSlot.select(), null);
        dcbm.addAll(root.getRoomList().getChildrenList(),
                new LabelGetter<Room>(){
            @Override
            public String getLabel(Room data) {
                return data.getName();
            }
        });
    }

    @Override
    protected boolean validateData() {
        LabelValueBeanComboBoxModel<Cour>
        dcbmCour = (LabelValueBeanComboBoxModel<Cour>)cboCour.getModel();
        Cour cour = dcbmCour.getSelectedData();
        if(cour == null){
            JOptionPane.showMessageDialog(
                MainFrame.workbenchRef,
                _I18NDlgEditSlot.errorEmptyCour(),
                _I18NDlgEditSlot.errorTitle(),
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        LabelValueBeanComboBoxModel<Sect>
        dcbmSect = (LabelValueBeanComboBoxModel<Sect>)cboSect.getModel();
        Sect sect = dcbmSect.getSelectedData();
        if(sect == null){
            JOptionPane.showMessageDialog(
                MainFrame.workbenchRef,
                _I18NDlgEditSlot.errorEmptySect(),
                _I18NDlgEditSlot.errorTitle(),
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    @Override
    protected void createBtnAcceptClicked() {
        LabelValueBeanComboBoxModel<Sect> dcbmSect =
            (LabelValueBeanComboBoxModel<Sect>)cboSect.getModel();
        // sect is used below without a null check, so this relies on validateData having accepted
        // a section.
        Sect sect = dcbmSect.getSelectedData();
        LabelValueBeanComboBoxModel<Room>
        dcbmRoom = (LabelValueBeanComboBoxModel<Room>)cboRoom.getModel();
        Room room = dcbmRoom.getSelectedData();
        // room is null when the placeholder is left selected; the last argument is always the
        // fixed string "lec".
        data = new Slot(day, beg, end, room, "lec");
        Command
        command = new CreateChildCommand<Sect, Slot>(sect.getSlotList(), data);
        UndoRedoManager.getInstance().execute(command);
        dispose();
    }

    @Override
    protected void updateBtnAcceptClicked() {
        // Built with null data, this dialog only creates slots, so the update path is not
        // supported.
        throw new UnsupportedOperationException();
    }
}
