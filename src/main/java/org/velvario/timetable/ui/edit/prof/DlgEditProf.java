/*
 * Dialog that creates a Prof or edits the initials text and background colour of an existing one.
 * Values move between the model and the widgets through guiFromData and dataFromGui. On accept,
 * the dialog either adds a new Prof to the root's Prof list or applies an UpdateChildCommand, both
 * through the UndoRedoManager singleton, and then closes.
 */
package org.velvario.timetable.ui.edit.prof;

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
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Root;

public class DlgEditProf extends DlgEditBase<Prof> {

	/**
	 * Needed only when creating, as the parent whose Prof list receives the new Prof; the update
	 * path never reads it, so callers pass null there.
	 */
	private Root root;
	
	private JTextField txtInit;
	private JColorButton btnBackground;

	public DlgEditProf(JFrame parent, Prof prof, Root root) {
		super(parent, prof,
				_I18NDlgEditProf.createTitle(), _I18NDlgEditProf.updateTitle());
		
		this.root = root;
		// Runs after super because it writes into txtInit and btnBackground, which only
		// initUpdatePanel creates.
		guiFromData(prof);
	}

	/**
	 * Copies both the text and the colour held by the button into the given Prof.
	 */
	private void dataFromGui(Prof prof) {
		prof.setInit(txtInit.getText());
		prof.setBackground(btnBackground.getColor());
		
	}
	
	private void guiFromData(Prof prof) {
		if (prof == null) {
			return;
		}
		txtInit.setText(prof.getInit());
		btnBackground.setColor(prof.getBackground());
	}
	
	@Override
	protected JPanel initUpdatePanel() {
		JPanel ret = new JPanel(new GridBagLayout());
		ret.setBorder(BorderFactory.createTitledBorder(_I18NDlgEditProf.titledBorder()));
		int row = 0;
		
		JLabel lblInit = new JLabel(_I18NDlgEditProf.init());
		GridBagConstraints gbc = initGBC(0, row, 0, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 0);
		ret.add(lblInit, gbc);

		txtInit = new JTextField();
		txtInit.setPreferredSize(new Dimension(200, 25));
		gbc = initGBC(1, row, 1, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 5);
		ret.add(txtInit, gbc);
		
		row ++;
		
		JLabel lblBackground = new JLabel(_I18NDlgEditProf.background());
		gbc = initGBC(0, row, 0, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 0);
		ret.add(lblBackground, gbc);

		btnBackground = new JColorButton();
		gbc = initGBC(1, row, 0, 0, 1, 1);
		// No fill keeps the colour button at its preferred size, unlike the text field above,
		// which stretches to fill its cell.
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 5);
		ret.add(btnBackground, gbc);
		
		return ret;
	}

	@Override
	protected boolean validateData() {
		// Only the initials are checked; blank means null, empty or whitespace only, and the
		// colour is not checked.
		if (StringUtils.isBlank(txtInit.getText())) {
			JOptionPane.showMessageDialog(MainFrame.workbenchRef,
					_I18NDlgEditProf.errorEmptyInit(),
					_I18NDlgEditProf.errorTitle(),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	@Override
	protected void createBtnAcceptClicked() {
		data = new Prof();
		// The new Prof is kept in data and added to the root's list given at construction.
		dataFromGui(data);
		Command command = new CreateChildCommand<Root, Prof>(
				root.getProfList(), data);
		UndoRedoManager.getInstance().execute(command);
		dispose();
	}

	@Override
	protected void updateBtnAcceptClicked() {
		// The shallow copy records the old values before the command runs, and nextProf carries
		// the edited ones; unlike the Cour dialog, no reparent command is added.
		Prof prevProf = new Prof();
		prevProf.shallowDataCopyFrom(data);
		
		Prof nextProf = new Prof();
		dataFromGui(nextProf);
		
		Command command = new UpdateChildCommand(prevProf, data, nextProf);
		UndoRedoManager.getInstance().execute(command);
		
		dispose();
	}

}
