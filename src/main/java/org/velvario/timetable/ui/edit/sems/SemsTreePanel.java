/*
 * Tree panel that edits the four-level hierarchy Root, Sems, Cour, Sect. Nine actions, built in
 * initActions, open DlgEditSems, DlgEditCour or DlgEditSect to create and update nodes, and run a
 * DeleteChildCommand through UndoRedoManager to delete them. The toolbar handlers and the context
 * menu both pick an action by the type of the selected node: create adds a child under the
 * selection, while update and delete act on the selection itself. Each private handler re-reads
 * getSelectedObject and casts it, so it relies on being reached only when the selection has the
 * matching type.
 */
package org.velvario.timetable.ui.edit.sems;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.timetable.ui.command.DeleteChildCommand;
import org.velvario.timetable.ui.edit.BaseTreePanel;
import org.velvario.timetable.ui.edit.cour.DlgEditCour;
import org.velvario.timetable.ui.edit.sect.DlgEditSect;
import org.velvario.timetable.ui.main.MainFrame;
import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.DisplayMode;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.utils.ImageCache;

/**
 * Sems management tree panel
 * 
 */
public class SemsTreePanel extends BaseTreePanel {
    
    // action instances
    private Action actCreateSems, actUpdateSems, actDeleteSems,
            actCreateCour, actUpdateCour, actDeleteCour,
            actCreateSect, actUpdateSect, actDeleteSect;
    
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// C O N S T R U C T O R S ///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    public SemsTreePanel() {
        // initActions is called here after super returns; the button and popup handlers below use
        // the action fields it sets.
        super(DisplayMode.SEMS);
        
        initActions();
    }
           
    ///////////////////////////////////////////////////////////////////////////
    /////////////////// P R I V A T E /////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void initActions() {
        // Every action takes its label from _I18NSemsTreePanel and one of three shared icons for
        // create, update or delete. It only forwards to a private handler that never reads the
        // event, which is why the button handlers can call actionPerformed(null).
        actCreateSems = new AbstractAction(_I18NSemsTreePanel.createSems(),
                new ImageIcon(
                ImageCache.getInstance().getImage("images/16x16_create.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                actCreateSemsClicked();
            }
        };

        actUpdateSems = new AbstractAction(_I18NSemsTreePanel.updateSems(),
                new ImageIcon(
                ImageCache.getInstance().getImage("images/16x16_update.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                actUpdateSemsClicked();
            }
        };

        actDeleteSems = new AbstractAction(_I18NSemsTreePanel.deleteSems(),
                new ImageIcon(
                ImageCache.getInstance().getImage("images/16x16_delete.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                actDeleteSemsClicked();
            }
        };

        actCreateCour = new AbstractAction(_I18NSemsTreePanel.createCour(),
                new ImageIcon(
                ImageCache.getInstance().getImage("images/16x16_create.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                actCreateCourClicked();
            }
        };

        actUpdateCour = new AbstractAction(_I18NSemsTreePanel.updateCour(),
                new ImageIcon(
                ImageCache.getInstance().getImage("images/16x16_update.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                actUpdateCourClicked();
            }
        };

        actDeleteCour = new AbstractAction(_I18NSemsTreePanel.deleteCour(),
                new ImageIcon(
                ImageCache.getInstance().getImage("images/16x16_delete.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                actDeleteCourClicked();
            }
        };

        actCreateSect = new AbstractAction(_I18NSemsTreePanel.createSect(),
                new ImageIcon(
                ImageCache.getInstance().getImage("images/16x16_create.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                actCreateSectClicked();
            }
        };

        actUpdateSect = new AbstractAction(_I18NSemsTreePanel.updateSect(),
                new ImageIcon(
                ImageCache.getInstance().getImage("images/16x16_update.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                actUpdateSectClicked();
            }
        };

        actDeleteSect = new AbstractAction(_I18NSemsTreePanel.deleteSect(),
                new ImageIcon(
                ImageCache.getInstance().getImage("images/16x16_delete.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                actDeleteSectClicked();
            }
        };
    }

    @Override
    protected void btnCreateClicked() {
        // Create adds a child one level below the selection: Root gives a Sems, Sems a Cour, Cour
        // a Sect. A selected Sect or an empty selection does nothing.
        BaseModel baseModel = getSelectedObject();
        if (baseModel instanceof Root)
            actCreateSems.actionPerformed(null);
        else if (baseModel instanceof Sems)
            actCreateCour.actionPerformed(null);
        else if (baseModel instanceof Cour)
            actCreateSect.actionPerformed(null);
    }

    @Override
    protected void btnUpdateClicked() {
        // Update acts on the selected node itself; a Root or an empty selection matches no branch
        // and nothing happens.
        BaseModel baseModel = getSelectedObject();
        if (baseModel instanceof Sems)
            actUpdateSems.actionPerformed(null);
        else if (baseModel instanceof Cour)
            actUpdateCour.actionPerformed(null);
        else if (baseModel instanceof Sect)
            actUpdateSect.actionPerformed(null);
    }

    @Override
    protected void btnDeleteClicked() {
        // Delete follows the same dispatch as update: the selected Sems, Cour or Sect is removed,
        // and a Root is never deleted from here.
        BaseModel baseModel = getSelectedObject();
        if (baseModel instanceof Sems)
            actDeleteSems.actionPerformed(null);
        else if (baseModel instanceof Cour)
            actDeleteCour.actionPerformed(null);
        else if (baseModel instanceof Sect)
            actDeleteSect.actionPerformed(null);
    }

    @Override
    protected JPopupMenu createPopupMenuFor(Object selectedObject) {
        // The menus follow the same type dispatch as the buttons, so a right click offers the same
        // actions the toolbar would run for that node.
        if (selectedObject instanceof Root)
            return createPopupMenuForRoot();
        if (selectedObject instanceof Sems)
            return createPopupMenuForSems();
        if (selectedObject instanceof Cour)
            return createPopupMenuForCour();
        if (selectedObject instanceof Sect)
            return createPopupMenuForSect();
        
        // Any other node type gets no menu.
        return null;
    }

    /**
     * Root offers only the creation of a Sems.
     */
    private JPopupMenu createPopupMenuForRoot() {
        JPopupMenu ret = new JPopupMenu();
        
        // add actions to popupmenu
        ret.add(actCreateSems);
        
        // done
        return ret;
    }

    private JPopupMenu createPopupMenuForSems() {
        JPopupMenu ret = new JPopupMenu();
        
        // add actions to popupmenu
        ret.add(actUpdateSems);
        ret.add(actDeleteSems);
        ret.add(actCreateCour);
        
        // done
        return ret;
    }

    private JPopupMenu createPopupMenuForCour() {
        JPopupMenu ret = new JPopupMenu();
        
        // add actions to popupmenu
        ret.add(actUpdateCour);
        ret.add(actDeleteCour);
        ret.add(actCreateSect);
        
        // done
        return ret;
    }

    /**
     * Sect is the lowest level, so its menu has no create entry.
     */
    private JPopupMenu createPopupMenuForSect() {
        JPopupMenu ret = new JPopupMenu();
        
        // add actions to popupmenu
        ret.add(actUpdateSect);
        ret.add(actDeleteSect);
        
        // done
        return ret;
    }

    // action create Sems clicked
    private void actCreateSemsClicked() {
        // Null data puts DlgEditSems in create mode, and the selected Root becomes the parent it
        // adds to.
        Root root = (Root) getSelectedObject();
        DlgEditSems edt = new DlgEditSems(MainFrame.workbenchRef, null, root);
        edt.setVisible(true);
    }

    // action update Sems clicked
    private void actUpdateSemsClicked() {
        Sems sems = (Sems) getSelectedObject();
        // Update mode needs no parent Root, so null is passed.
        DlgEditSems edt = new DlgEditSems(MainFrame.workbenchRef, sems, null);
        edt.setVisible(true);
    }

    // action delete Sems clicked
    private void actDeleteSemsClicked() {
        Sems sems = (Sems) getSelectedObject();
        
        // get parent model and create delete object command
        Root root = sems.getRootRef().getParentRef();
        // The parent is reached through sems.getRootRef().getParentRef() rather than through the
        // selection. The Sems is removed from that parent's list with no confirmation step.
        DeleteChildCommand<Root, Sems> command = new DeleteChildCommand<Root, Sems>(
                root.getSemsList(), sems);
        
        // execute command
        UndoRedoManager.getInstance().execute(command);
    }

    // action create Cour clicked
    private void actCreateCourClicked() {
        Sems sems = (Sems) getSelectedObject();
        // Same pattern one level down: null data for create, with the selected Sems as the parent.
        DlgEditCour edt = new DlgEditCour(MainFrame.workbenchRef, null, sems);
        edt.setVisible(true);
    }

    // action update Cour clicked
    private void actUpdateCourClicked() {
        Cour cour = (Cour) getSelectedObject();
        // Update mode for the selected Cour, with no parent passed.
        DlgEditCour edt = new DlgEditCour(MainFrame.workbenchRef, cour, null);
        edt.setVisible(true);
    }

    // action delete Cour clicked
    private void actDeleteCourClicked() {
        Cour cour = (Cour) getSelectedObject();
        
        // get parent model and create delete object command
        Sems sems = cour.getSemsRef().getParentRef();
        // The Cour is removed from the Cour list of its parent Sems, found via
        // getSemsRef().getParentRef().
        DeleteChildCommand<Sems, Cour> command = new DeleteChildCommand<Sems, Cour>(
                sems.getCourList(), cour);
        
        // execute command
        UndoRedoManager.getInstance().execute(command);
    }

    // action create Sect clicked
    private void actCreateSectClicked() {
        Cour cour = (Cour) getSelectedObject();
        // DlgEditSect in create mode, with the selected Cour as the parent.
        DlgEditSect edt = new DlgEditSect(MainFrame.workbenchRef, null, cour);
        edt.setVisible(true);
    }

    // action update Sect clicked
    private void actUpdateSectClicked() {
        Sect sect = (Sect) getSelectedObject();
        // Update mode for the selected Sect, with no parent passed.
        DlgEditSect edt = new DlgEditSect(MainFrame.workbenchRef, sect, null);
        edt.setVisible(true);
    }

    // action delete Sect clicked
    private void actDeleteSectClicked() {
        Sect sect = (Sect) getSelectedObject();
        
        // get parent model and create delete object command
        Cour cour = sect.getCourRef().getParentRef();
        // Removes the Sect from its parent Cour's list by running the command through
        // UndoRedoManager.
        DeleteChildCommand<Cour, Sect> command = new DeleteChildCommand<Cour, Sect>(
                cour.getSectList(), sect);
        
        // execute command
        UndoRedoManager.getInstance().execute(command);
    }

}
