/*
 * Dialog for creating or editing a Sect that belongs to a Cour: the Cour name is shown read-only,
 * numb is typed in, and a Prof is chosen from a combo box built from the Root's Prof list. A null
 * Sect means creation under the given cour; otherwise the existing Sect is edited and cour may be
 * null. The constructor fills the fields with guiFromData, then rebuilds the combo with
 * initCboProf, which reapplies the Prof selection. Accepting copies the form into a new Sect and
 * runs a create or update command through the UndoRedoManager.
 */
package org.velvario.timetable.ui.edit.sect;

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
import org.velvario.timetable.ui.command.CreateChildCommand;
import org.velvario.timetable.ui.command.UpdateChildCommand;
import org.velvario.timetable.ui.edit.DlgEditBase;
import org.velvario.timetable.ui.edit.LabelGetter;
import org.velvario.timetable.ui.edit.LabelValueBeanComboBoxModel;
import org.velvario.timetable.ui.main.MainFrame;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;

public class DlgEditSect extends DlgEditBase<Sect> {

	/**
	 * Parent Cour for a new Sect; it is needed when data is null, because guiFromData, initCboProf
	 * and createBtnAcceptClicked all read it then.
	 */
	private Cour cour;

	private JTextField txtCour;

	private JTextField txtNumb;

	private JComboBox<LabelValueBean<Prof>> cboProf;

	public DlgEditSect(JFrame parent, Sect data, Cour cour) {
		super(parent, data, _I18NDlgEditSect.createTitle(),
		      _I18NDlgEditSect.updateTitle());
		this.cour = cour;
		guiFromData(data);
		// Must follow guiFromData: the combo model is cleared and filled only inside initCboProf,
		// so the Prof selection set there is the one that counts.
		initCboProf();
	}

	@SuppressWarnings("unchecked")
	private void dataFromGui(Sect sect) {
		sect.setNumb(txtNumb.getText());

		LabelValueBeanComboBoxModel<Prof> dcbm = (LabelValueBeanComboBoxModel<Prof>) cboProf
		    .getModel();
		// Stores the value carried by the selected combo entry; the leading placeholder entry was
		// added with null.
		sect.setProf(dcbm.getSelectedData());
	}

	private void guiFromData(Sect sect) {
		// In update mode cour may be null, so the name is taken through data's own references;
		// this runs before the null check so create mode also shows the Cour name.
		String courName = (cour != null) //
		        ? cour.getName()
		        : data.getCourRef().getParentRef().getName();
		txtCour.setText(courName);
		if (sect == null) {
			return;
		}
		txtNumb.setText(sect.getNumb());
		LabelValueBeanComboBoxModel<Prof> dcbm = (LabelValueBeanComboBoxModel<Prof>) cboProf
		    .getModel();
		dcbm.setSelectedData(sect.getProf());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected JPanel initUpdatePanel() {
		JPanel ret = new JPanel(new GridBagLayout());
		ret.setBorder(BorderFactory.createTitledBorder(_I18NDlgEditSect
		    .titledBorder()));
		int row = 0;

		// Cour
		JLabel lblCour = new JLabel(_I18NDlgEditSect.cour());
		GridBagConstraints gbc = initGBC(0, row, 0, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 0, 0);
		ret.add(lblCour, gbc);
		txtCour = new JTextField();
		txtCour.setPreferredSize(new Dimension(200, 25));
		// Read-only, because the Cour is fixed by how the dialog was opened and dataFromGui never
		// reads this field.
		txtCour.setEditable(false);
		gbc = initGBC(1, row, 1, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 0, 5);
		ret.add(txtCour, gbc);
		row++;

		// Numb
		JLabel lblNumb = new JLabel(_I18NDlgEditSect.numb());
		gbc = initGBC(0, row, 0, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 0, 0);
		ret.add(lblNumb, gbc);
		txtNumb = new JTextField();
		txtNumb.setPreferredSize(new Dimension(200, 25));
		gbc = initGBC(1, row, 1, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 0, 5);
		ret.add(txtNumb, gbc);
		row++;

		// Prof
		JLabel lblProf = new JLabel(_I18NDlgEditSect.prof());
		gbc = initGBC(0, row, 0, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 0);
		ret.add(lblProf, gbc);
		cboProf = new JComboBox<LabelValueBean<Prof>>();
		cboProf.setModel(new LabelValueBeanComboBoxModel<Prof>());
		cboProf.setPreferredSize(new Dimension(200, 25));
		gbc = initGBC(1, row, 1, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 5);
		ret.add(cboProf, gbc);

		return ret;
	}

	private void initCboProf() {
		// Editing takes the Root from data, and creating takes it from cour.
		Root root = (data != null) //
		        ? data.getRoot()
		        : cour.getRoot();

		LabelValueBeanComboBoxModel<Prof> dcbm = (LabelValueBeanComboBoxModel<Prof>) cboProf
		    .getModel();
		dcbm.removeAllElements();
		// Placeholder first with null as its value, then one entry per Prof labelled by getInit,
		// so with three Profs the model holds four entries.
		dcbm.add(_I18NDlgEditSect.select(), null);
		dcbm.addAll(root.getProfList().getChildrenList(),
		            new LabelGetter<Prof>() {
			            public String getLabel(Prof data) {
				            return data.getInit();
			            }
		            });

		// A new Sect, or one without a Prof, leaves the selection untouched.
		if (data == null) {
			return;
		}
		if (data.getProf() == null) {
			return;
		}
		dcbm.setSelectedData(data.getProf());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean validateData() {
		// Only numb is required: a blank or whitespace-only value shows an error and returns
		// false, while an unset Prof is accepted.
		if (StringUtils.isBlank(txtNumb.getText())) {
			JOptionPane.showMessageDialog(MainFrame.workbenchRef, _I18NDlgEditSect
			    .errorEmptyNumb(), _I18NDlgEditSect.errorTitle(),
			                              JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createBtnAcceptClicked() {
		data = new Sect();
		dataFromGui(data);
		// cour must be non-null here; the new Sect is added to its Sect list through a command run
		// by the UndoRedoManager.
		Command command = new CreateChildCommand<Cour, Sect>(cour.getSectList(),
		    data);
		UndoRedoManager.getInstance().execute(command);
		dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateBtnAcceptClicked() {
		// prevSect snapshots the values before editing and nextSection holds the form's values;
		// the command gets both along with the edited Sect.
		Sect prevSect = new Sect();
		prevSect.shallowDataCopyFrom(data);
		Sect nextSection = new Sect();
		dataFromGui(nextSection);

		Command command = new UpdateChildCommand(prevSect, data, nextSection);
		UndoRedoManager.getInstance().execute(command);
		dispose();
	}

}
