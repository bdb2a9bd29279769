/*
 * Tree panel for the Prof display mode, offering create, update and delete of Prof entries. Each
 * operation is an action that both the popup menus and the button handlers trigger. The button
 * handlers fire an action only when the selected node has the type it expects: Root for create,
 * Prof for update and delete. Create and update open DlgEditProf. Delete runs a composed command
 * that removes the Prof from the root's list together with a ClearProfFromSectCommand for it.
 */
package org.velvario.timetable.ui.edit.prof;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.timetable.ui.command.ClearProfFromSectCommand;
import org.velvario.timetable.ui.command.ComposedCommand;
import org.velvario.timetable.ui.command.DeleteChildCommand;
import org.velvario.timetable.ui.edit.BaseTreePanel;
import org.velvario.timetable.ui.main.MainFrame;
import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.timetable.DisplayMode;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.utils.ImageCache;

public class ProfTreePanel extends BaseTreePanel {
	
	/**
	 * Built once in initActions and shared by the popup menus and the button handlers, so both
	 * paths run the same code.
	 */
	private AbstractAction actCreateProf;
	private AbstractAction actUpdateProf;
	private AbstractAction actDeleteProf;
	
	public ProfTreePanel() {
		super(DisplayMode.PROF);
	}

	@Override
	protected void initActions() {
		actCreateProf = new AbstractAction(
				_I18NProfTreePanel.createProf(),
				new ImageIcon(
						ImageCache.getInstance().getImage("images/16x16_create.png"))) {
			@Override
			public void actionPerformed(ActionEvent evt) {
				actCreateProfClicked();
			}
		};
		actUpdateProf = new AbstractAction(
				_I18NProfTreePanel.updateProf(),
				new ImageIcon(
						ImageCache.getInstance().getImage("images/16x16_update.png"))) {
			@Override
			public void actionPerformed(ActionEvent evt) {
				actUpdateProfClicked();
			}
		};
		actDeleteProf = new AbstractAction(
				_I18NProfTreePanel.deleteProf(),
				new ImageIcon(
						ImageCache.getInstance().getImage("images/16x16_delete.png"))) {
			@Override
			public void actionPerformed(ActionEvent evt) {
				actDeleteProfClicked();
			}
		};
	}
	
	@Override
	protected void btnCreateClicked() {
		BaseModel baseModel = getSelectedObject();
		if (baseModel instanceof Root) {
			// The event argument is null because the action's listener ignores it.
			actCreateProf.actionPerformed(null);
		}
	}

	@Override
	protected void btnUpdateClicked() {
		BaseModel baseModel = getSelectedObject();
		if (baseModel instanceof Prof) {
			actUpdateProf.actionPerformed(null);
		}
	}

	@Override
	protected void btnDeleteClicked() {
		BaseModel baseModel = getSelectedObject();
		if (baseModel instanceof Prof) {
			actDeleteProf.actionPerformed(null);
		}
	}

	@Override
	protected JPopupMenu createPopupMenuFor(Object object) {
		// A Root gets a create-only menu, a Prof gets update and delete, and any other node gets
		// null.
		if (object instanceof Root) {
			return createPopupMenuForRoot();
		}
		else if (object instanceof Prof) {
			return createPopupMenuForProf();
		}
		return null;
	}
	
	private JPopupMenu createPopupMenuForRoot() {
		JPopupMenu ret = new JPopupMenu();
		ret.add(actCreateProf);
		return ret;
	}
	
	private JPopupMenu createPopupMenuForProf() {
		JPopupMenu ret = new JPopupMenu();
		ret.add(actUpdateProf);
		ret.add(actDeleteProf);
		return ret;
	}

	//
	// Listeners
	//
	private void actCreateProfClicked() {
		// The cast holds because the create action is offered only for a Root selection, both in
		// the popup and in btnCreateClicked.
		Root root = (Root) getSelectedObject();
		DlgEditProf edt = new DlgEditProf(MainFrame.workbenchRef, null, root);
		edt.setVisible(true);
	}

	protected void actUpdateProfClicked() {
		Prof prof = (Prof) getSelectedObject();
		// Root is passed as null since DlgEditProf reads it only when creating.
		DlgEditProf edt = new DlgEditProf(MainFrame.workbenchRef, prof, null);
		edt.setVisible(true);
	}

	protected void actDeleteProfClicked() {
		Prof prof = (Prof) getSelectedObject();
		ClearProfFromSectCommand clearProfCommand = new ClearProfFromSectCommand(
				prof);
		// The target list is reached from the Prof back up to the root, and both commands are
		// built before either runs.
		DeleteChildCommand<Root, Prof> deleteCommand =
			new DeleteChildCommand<Root, Prof>(
					prof.getRootRef().getParentRef().getProfList(), prof);

		ComposedCommand composedCommand = new ComposedCommand(
				ComposedCommand.CanExecuteMode.ANY);
		// The delete is added before the clear, fixing their order inside the single command given
		// to the undo manager.
		composedCommand.add(deleteCommand);
		composedCommand.add(clearProfCommand);
		
		UndoRedoManager.getInstance().execute(composedCommand);
	}
}
