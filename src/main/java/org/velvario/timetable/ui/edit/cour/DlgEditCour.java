/*
 * Dialog for creating a Cour, or for renaming an existing one and moving it to another Sems. The
 * combo lists every Sems under the timetable root, and the text field holds the name. On accept,
 * creation adds a new Cour to the chosen Sems' list. An update combines a field update with a
 * reparent. Each result runs through the UndoRedoManager singleton before the dialog closes. The
 * root and the preselected Sems come from the edited Cour or from the given Sems, so at least one
 * of the two must be non-null.
 */
package org.velvario.timetable.ui.edit.cour;

import com.minotauro.cleda.util.LabelValueBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.lang.StringUtils;
import org.velvario.editor.listeners.Command;
import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.timetable.ui.command.ComposedCommand;
import org.velvario.timetable.ui.command.CreateChildCommand;
import org.velvario.timetable.ui.command.ReparentCommand;
import org.velvario.timetable.ui.command.UpdateChildCommand;
import org.velvario.timetable.ui.edit.DlgEditBase;
import org.velvario.timetable.ui.edit.LabelGetter;
import org.velvario.timetable.ui.edit.LabelValueBeanComboBoxModel;
import org.velvario.timetable.ui.main.MainFrame;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sems;

public class DlgEditCour extends DlgEditBase<Cour> {

	/**
	 * Sems supplied by the caller; when set, it is preselected in the combo and supplies the root
	 * if no Cour is being edited.
	 */
	private Sems sems;

	private JComboBox<LabelValueBean<Sems>> cboSems;

	private JTextField txtName;

	public DlgEditCour(JFrame parent, Cour cour, Sems sems) {
		super(parent, cour,
				_I18NDlgEditCour.createTitle(), _I18NDlgEditCour.updateTitle());
		this.sems = sems;
		// guiFromData and initCboSems write into txtName and cboSems, which only initUpdatePanel
		// creates, so they depend on that panel existing once super returns.
		guiFromData(cour);
		initCboSems();
		
	}
	
	/**
	 * Copies only the name into the given Cour; the Sems choice is applied separately through the
	 * reparent or create command.
	 */
	private void dataFromGui(Cour cour) {
		cour.setName(txtName.getText());
	}
	
	private void guiFromData(Cour cour) {
		// A null Cour leaves the name field empty.
		if (cour == null) {
			return;
		}
		txtName.setText(cour.getName());
	}
	
	@Override
	protected JPanel initUpdatePanel() {
		// Two-row grid with labels in column 0: the Sems combo on row 0 and the name field on row
		// 1.
		JPanel ret = new JPanel(new GridBagLayout());
		ret.setBorder(BorderFactory.createTitledBorder(_I18NDlgEditCour.titledBorder()));
		int row = 0;
		
		JLabel lblSems = new JLabel(_I18NDlgEditCour.sems());
		GridBagConstraints gbc = initGBC(0, row, 0, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 0, 0);
		ret.add(lblSems, gbc);
		
		cboSems = new JComboBox<>();
		// The combo uses a LabelValueBeanComboBoxModel so that initCboSems and both accept
		// handlers can cast it back and read the selected Sems object directly.
		cboSems.setModel(new LabelValueBeanComboBoxModel<Sems>());
		gbc = initGBC(1, row, 1, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 0, 5);
		ret.add(cboSems, gbc);
		
		row++;
		
		JLabel lblName = new JLabel(_I18NDlgEditCour.name());
		gbc = initGBC(0, row, 0, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 0);
		ret.add(lblName, gbc);

		txtName = new JTextField();
		txtName.setPreferredSize(new Dimension(200, 25));
		gbc = initGBC(1, row, 1, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 5);
		ret.add(txtName, gbc);

		return ret;
	}
	
	private void initCboSems() {
		// The root comes from the edited Cour when there is one, otherwise from the given Sems.
		Root timeTable = data != null 
				? data.getRoot() : sems.getRoot();
		LabelValueBeanComboBoxModel<Sems> dcbm = 
			(LabelValueBeanComboBoxModel<Sems>) cboSems.getModel();
		
		// Clearing first keeps repeated calls from duplicating entries; each Sems is shown by its
		// name.
		dcbm.removeAllElements();
		dcbm.addAll(timeTable.getSemsList().getChildrenList(), new LabelGetter<Sems>() {
			@Override
			public String getLabel(Sems data) {
				return data.getName();
			}
		});
		// An explicit sems wins; otherwise the Cour's current parent Sems is preselected.
		Sems selected = sems != null
				? sems : data.getSemsRef().getParentRef();
		dcbm.setSelectedData(selected);
	}

	@Override
	protected boolean validateData() {
		// Blank means null, empty or whitespace only, per StringUtils.isBlank; the error box is
		// parented on the main workbench.
		if (StringUtils.isBlank(txtName.getText())) {
			JOptionPane.showMessageDialog(MainFrame.workbenchRef,
					_I18NDlgEditCour.errorEmptyName(),
					_I18NDlgEditCour.errorTitle(),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	@Override
	protected void createBtnAcceptClicked() {
		LabelValueBeanComboBoxModel<Sems> dcbm = 
			(LabelValueBeanComboBoxModel<Sems>) cboSems.getModel();
		
		// Replacing data with a fresh Cour leaves the dialog pointing at the created object; its
		// parent list is the one of the Sems selected in the combo.
		data = new Cour();
		dataFromGui(data);
		Command command = new CreateChildCommand<Sems, Cour>(
				dcbm.getSelectedData().getCourList(), data);
		UndoRedoManager.getInstance().execute(command);
		dispose();
	}

	@Override
	protected void updateBtnAcceptClicked() {
		LabelValueBeanComboBoxModel<Sems> dcbm = 
			(LabelValueBeanComboBoxModel<Sems>) cboSems.getModel();
		
		// The shallow copy of data, taken before any command runs, and nextCour, filled from the
		// fields, give the update command both the old and the new values.
		Cour prevCour = new Cour();
		prevCour.shallowDataCopyFrom(data);
		
		Cour nextCour = new Cour();
		dataFromGui(nextCour);
		
		Command commandUpdate = new UpdateChildCommand(prevCour, data, nextCour);
		// The source list is read from the Cour's current parent Sems now, before either command
		// runs; the target is the combo's selection, which may be the same Sems.
		Command commandChange = new ReparentCommand<Sems, Cour>(
				data, data.getSemsRef().getParentRef().getCourList(),
				dcbm.getSelectedData().getCourList());
		
		// Adding the update before the reparent fixes their order inside the single command handed
		// to the undo manager.
		ComposedCommand composedCommand = new ComposedCommand(
				ComposedCommand.CanExecuteMode.ANY);
		composedCommand.add(commandUpdate);
		composedCommand.add(commandChange);
		
		UndoRedoManager.getInstance().execute(composedCommand);
		dispose();
	}
}
