/*
 * Edits one Sems in a dialog with two modes. With a null Sems it builds a new one and adds it to
 * the given Root's list; otherwise it rewrites the given Sems. The form has a name field and a
 * background color button, built in initUpdatePanel. guiFromData fills the form from the model and
 * dataFromGui copies it back. validateData rejects a blank name, and each accept handler turns the
 * form into a create or update command, runs it through the shared UndoRedoManager and closes the
 * dialog.
 */
package org.velvario.timetable.ui.edit.sems;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.lang.StringUtils;
import org.velvario.editor.listeners.Command;
import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.timetable.ui.command.CreateChildCommand;
import org.velvario.timetable.ui.command.UpdateChildCommand;
import org.velvario.timetable.ui.edit.DlgEditBase;
import org.velvario.timetable.ui.edit.JColorButton;
import org.velvario.timetable.ui.main.MainFrame;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sems;

/**
 * <p>Sems edition dialog</p>
 * 
 */
public class DlgEditSems extends DlgEditBase<Sems> {
    
    /**
     * Parent that receives a newly created Sems; only createBtnAcceptClicked reads it, so update
     * callers such as SemsTreePanel pass null.
     */
    private Root root;
    private JTextField txtName;
    private JColorButton btnBackground;
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// C O N S T R U C T O R S ///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    public DlgEditSems(JFrame parent, Sems data, Root root) {
        // Both titles are handed to the base class before the form is filled. guiFromData
        // dereferences txtName and btnBackground, which are only assigned in initUpdatePanel, so
        // that panel must already exist when super returns.
        super(parent, data, 
                _I18NDlgEditSems.createTitle(), _I18NDlgEditSems.updateTitle());
        
        // init attributes
        this.root = root;
        
        // initialize data
        guiFromData(data);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// U T I L I T Y /////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    
    // this copies dialog data into the specified sems
    private void dataFromGui(Sems sems) {
        // The name is stored untrimmed, because validateData only rejects blank text; " Math " is
        // saved with its spaces.
        sems.setName(txtName.getText());
        sems.setBackground(btnBackground.getColor());
    }
    
    // initialize GUI with data
    private void guiFromData(Sems sems) {
        // A null Sems means create mode, so the fields keep their empty defaults.
        if (sems == null) return;
        
        // initialize gui attributes
        txtName.setText(sems.getName());
        btnBackground.setColor(sems.getBackground()); 
    }
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// O V E R R I D E S /////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected JPanel initUpdatePanel() {
        JPanel ret = new JPanel(new GridBagLayout());
        ret.setBorder(BorderFactory.createTitledBorder(
                _I18NDlgEditSems.titledBorder()));
        GridBagConstraints gbc;
        
        // Column 0 holds the labels and column 1 the editors; row advances after each label/editor
        // pair.
        int row = 0;
        // name
        JLabel lblName = new JLabel(_I18NDlgEditSems.name());
        gbc = initGBC(0, row, 0, 0, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 5, 0);
        ret.add(lblName, gbc);
        
        txtName = new JTextField();
        // The preferred size gives a starting width of 200 px, and fill BOTH lets the cell stretch
        // the field beyond it.
        txtName.setPreferredSize(new Dimension(200, 25));
        gbc = initGBC(1, row, 1, 0, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 5, 5);
        ret.add(txtName, gbc);
        row++;
        
        // background
        JLabel lblBackground = new JLabel(_I18NDlgEditSems.background());
        gbc = initGBC(0, row, 0, 0, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 5, 0);
        ret.add(lblBackground, gbc);
        
        btnBackground = new JColorButton();
        gbc = initGBC(1, row, 0, 0, 1, 1);
        // NONE keeps the color button at its own size instead of stretching it to the cell like
        // the name field.
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 5, 5);
        ret.add(btnBackground, gbc);
        
        return ret;
    }

    @Override
    protected boolean validateData() {
        // isBlank treats null, empty and whitespace-only text alike, so "   " shows the error just
        // as "" does.
        if (StringUtils.isBlank(txtName.getText())) {
            JOptionPane.showMessageDialog(MainFrame.workbenchRef,
                    _I18NDlgEditSems.errorEmptyName(),
                    _I18NDlgEditSems.errorTitle(),
                    JOptionPane.ERROR_MESSAGE);
            // False tells the base dialog the input was not accepted.
            return false;
        }
        
        return true;
    }

    @Override
    protected void createBtnAcceptClicked() {
        // create a new Sems and initialize it with gui data
        data = new Sems();
        // The new Sems is stored in data before the command runs, so afterwards the dialog's data
        // field refers to the created object.
        dataFromGui(data);
        
        // create new command
        Command command = new CreateChildCommand<Root, Sems>(
                root.getSemsList(), data);
        // Requires root to be non-null. The Sems is added to root.getSemsList() through the
        // command, never directly.
        UndoRedoManager.getInstance().execute(command);
        
        // dispose dialog
        dispose();
    }

    @Override
    protected void updateBtnAcceptClicked() {
        // get pre-update copy of Sems
        Sems prevSems = new Sems();
        // Snapshot of the current values, taken before anything changes. data itself is not
        // modified here; it is passed to the command together with the before and after copies.
        prevSems.shallowDataCopyFrom(data);
        
        // create post-update Sems instance
        Sems nextSems = new Sems();
        // nextSems carries only the name and background taken from the form.
        dataFromGui(nextSems);
        
        // create update command
        Command command = new UpdateChildCommand(
                prevSems, data, nextSems);
        
        // execute command
        UndoRedoManager.getInstance().execute(command);
        
        // and, finally, dispose dialog
        dispose();
    }
}
