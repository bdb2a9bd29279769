/*
 * Room branch of the editing tree: it builds three actions (create, update, delete) and offers
 * them through the button handlers and popup menus, depending on whether the selected node is the
 * Root or a Room. Create and update open DlgEditRoom, and delete runs a composed command through
 * the UndoRedoManager so both parts execute as one step.
 */
package org.velvario.timetable.ui.edit.room;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.timetable.ui.command.ClearRoomFromSlotCommand;
import org.velvario.timetable.ui.command.ComposedCommand;
import org.velvario.timetable.ui.command.DeleteChildCommand;
import org.velvario.timetable.ui.edit.BaseTreePanel;
import org.velvario.timetable.ui.main.MainFrame;
import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.timetable.DisplayMode;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.utils.ImageCache;

public class RoomTreePanel extends BaseTreePanel {

	private AbstractAction actCreateRoom;

	private AbstractAction actUpdateRoom;

	private AbstractAction actDeleteRoom;

	public RoomTreePanel() {
		super(DisplayMode.ROOM);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initActions() {
		// Actions are built once here and shared by the button handlers and the popup menus; each
		// anonymous action ignores its event, which is why the handlers can pass null.
		actCreateRoom = new AbstractAction(_I18NRoomTreePanel.createRoom(),
		    new ImageIcon(ImageCache.getInstance()
		        .getImage("images/16x16_create.png"))) {
			public void actionPerformed(ActionEvent evt) {
				actCreateRoomClicked();
			}
		};
		actUpdateRoom = new AbstractAction(_I18NRoomTreePanel.updateRoom(),
		    new ImageIcon(ImageCache.getInstance()
		        .getImage("images/16x16_update.png"))) {
			public void actionPerformed(ActionEvent evt) {
				actUpdateRoomClicked();
			}
		};
		actDeleteRoom = new AbstractAction(_I18NRoomTreePanel.deleteRoom(),
		    new ImageIcon(ImageCache.getInstance()
		        .getImage("images/16x16_delete.png"))) {
			public void actionPerformed(ActionEvent evt) {
				actDeleteRoomClicked();
			}
		};
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void btnCreateClicked() {
		BaseModel baseModel = getSelectedObject();
		// Creating is only started on the Root node, which keeps the cast to Root in
		// actCreateRoomClicked from failing.
		if (baseModel instanceof Root) {
			actCreateRoom.actionPerformed(null);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void btnUpdateClicked() {
		BaseModel baseModel = getSelectedObject();
		// Update and delete are only started on a Room node, which keeps the casts to Room in
		// their handlers valid.
		if (baseModel instanceof Room) {
			actUpdateRoom.actionPerformed(null);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void btnDeleteClicked() {
		BaseModel baseModel = getSelectedObject();
		if (baseModel instanceof Room) {
			actDeleteRoom.actionPerformed(null);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected JPopupMenu createPopupMenuFor(Object object) {
		// The menu depends on the node type: the Root gets create, a Room gets update and delete,
		// and any other node gets null.
		if (object instanceof Root) {
			return createPopupMenuForTimeTable();
		} else if (object instanceof Room) {
			return createPopupMenuForRoom();
		} else {
			return null;
		}
	}

	private JPopupMenu createPopupMenuForTimeTable() {
		JPopupMenu ret = new JPopupMenu();
		ret.add(actCreateRoom);
		return ret;
	}

	private JPopupMenu createPopupMenuForRoom() {
		JPopupMenu ret = new JPopupMenu();
		ret.add(actUpdateRoom);
		ret.add(actDeleteRoom);
		return ret;
	}

	private void actCreateRoomClicked() {
		Root root = (Root) getSelectedObject();
		// Null data puts the dialog in create mode, and the selected root receives the new room.
		DlgEditRoom edt = new DlgEditRoom(MainFrame.workbenchRef, null, root);
		edt.setVisible(true);
	}

	protected void actUpdateRoomClicked() {
		Room room = (Room) getSelectedObject();
		// Editing needs no root, so null is passed; the dialog only reads root when creating.
		DlgEditRoom edt = new DlgEditRoom(MainFrame.workbenchRef, room, null);
		edt.setVisible(true);
	}

	protected void actDeleteRoomClicked() {
		Room room = (Room) getSelectedObject();

		ClearRoomFromSlotCommand clearRoomCommand = new ClearRoomFromSlotCommand(
		    room);
		// The room is removed from the room list reached through its root references, and this is
		// paired with a ClearRoomFromSlotCommand built for the same room.
		DeleteChildCommand<Root, Room> deleteCommand = new DeleteChildCommand<Root, Room>(
		    room.getRootRef().getParentRef().getRoomList(), room);

		// Both commands go into one ComposedCommand, so a single execute call on the
		// UndoRedoManager covers them together.
		ComposedCommand composedCommand = new ComposedCommand(
		    ComposedCommand.CanExecuteMode.ANY);
		composedCommand.add(deleteCommand);
		composedCommand.add(clearRoomCommand);

		UndoRedoManager.getInstance().execute(composedCommand);
	}

}
