/*
 * Dialog for creating a new room or editing an existing one: a null room means creation under the
 * given root, and a non-null room means editing. guiFromData fills the name field and color button
 * from the room, and validateData rejects a blank name. Each accept handler copies the form into a
 * fresh Room with dataFromGui, hands the change to the shared UndoRedoManager as a command, and
 * then disposes the dialog.
 */
package org.velvario.timetable.ui.edit.room;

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
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;

public class DlgEditRoom extends DlgEditBase<Room> {

	/**
	 * Owner of the room list that a new room is added to; it is only read when creating, so it may
	 * be null when editing.
	 */
	private Root root;

	private JTextField txtName;

	private JColorButton btnBackground;

	public DlgEditRoom(JFrame parent, Room data, Root root) {
		super(parent, data, _I18NDlgEditRoom.createTitle(),
		      _I18NDlgEditRoom.updateTitle());
		this.root = root;
		// Runs after super returns and needs txtName and btnBackground to exist already; with null
		// data it leaves the fields empty for creation.
		guiFromData(data);
	}

	/**
	 * Writes the form into the given room; both accept paths pass a newly built Room, so the
	 * edited room is not changed here directly.
	 */
	private void dataFromGui(Room data) {
		data.setName(txtName.getText());
		data.setBackground(btnBackground.getColor());
	}

	private void guiFromData(Room data) {
		if (data == null) {
			return;
		}
		txtName.setText(data.getName());
		btnBackground.setColor(data.getBackground());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected JPanel initUpdatePanel() {
		JPanel ret = new JPanel(new GridBagLayout());
		ret.setBorder(BorderFactory.createTitledBorder(_I18NDlgEditRoom
		    .titledBorder()));
		int row = 0;

		// name
		JLabel lblName = new JLabel(_I18NDlgEditRoom.name());
		GridBagConstraints gbc = initGBC(0, row, 0, 0, 1, 1);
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
		row++;

		// background
		JLabel lblBackground = new JLabel(_I18NDlgEditRoom.background());
		gbc = initGBC(0, row, 0, 0, 1, 1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 0);
		ret.add(lblBackground, gbc);

		btnBackground = new JColorButton();
		gbc = initGBC(1, row, 0, 0, 1, 1);
		// NONE keeps the color button at its own preferred size instead of stretching across
		// column 1 like the name field.
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 5);
		ret.add(btnBackground, gbc);
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean validateData() {
		// isBlank also catches whitespace-only input, so a name of three spaces shows the error
		// and returns false.
		if (StringUtils.isBlank(txtName.getText())) {
			JOptionPane.showMessageDialog(MainFrame.workbenchRef, _I18NDlgEditRoom
			    .errorEmptyInit(), _I18NDlgEditRoom.errorTitle(),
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
		data = new Room();
		dataFromGui(data);
		Command command = new CreateChildCommand<Root, Room>(root.getRoomList(),
		    data);
		UndoRedoManager.getInstance().execute(command);
		dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateBtnAcceptClicked() {
		// Snapshot of the room's current values, taken before anything changes, so the command
		// receives both the old and the new state.
		Room prevRoom = new Room();
		prevRoom.shallowDataCopyFrom(data);
		Room nextRoom = new Room();
		dataFromGui(nextRoom);

		Command command = new UpdateChildCommand(prevRoom, data, nextRoom);
		UndoRedoManager.getInstance().execute(command);
		dispose();
	}

}
