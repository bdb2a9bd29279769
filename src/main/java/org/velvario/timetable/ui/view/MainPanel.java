/*
 * A Swing panel that shows and edits a timetable Root. Its PartsRegister maps model objects to
 * view and edit parts. The register is rebuilt by running PartsBuilderVisitor through
 * ModelProcessor whenever the root, the display mode or the structure changes. Commands,
 * reparenting, undo, redo and a new root also rerun the restriction validator. Each paint lays out
 * the root, paints the root's container view part, then outlines the slots of selected objects and
 * any active edit policy. setRoot must run before painting or mouse handling, because root and
 * partsRegister are null until then.
 */
package org.velvario.timetable.ui.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.velvario.editor.listeners.CommandEvent;
import org.velvario.editor.listeners.CommandListener;
import org.velvario.editor.listeners.SelectionEvent;
import org.velvario.editor.listeners.SelectionListener;
import org.velvario.editor.listeners.SelectionManager;
import org.velvario.editor.listeners.UndoRedoManager;
import org.velvario.editor.parts.ContainerViewPart;
import org.velvario.editor.parts.EditPart;
import org.velvario.editor.parts.PartsFactory;
import org.velvario.editor.parts.PartsRegister;
import org.velvario.editor.parts.ViewPart;
import org.velvario.editor.tool.EditPolicyMouseHandler;
import org.velvario.editor.tool.Tool;
import org.velvario.timetable.ui.algorithm.LayoutAlgorithm;
import org.velvario.timetable.ui.figures.TimeTableViewPart;
import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.base.StructureChangeEvent;
import org.velvario.timetable.ui.model.base.StructureChangeListener;
import org.velvario.timetable.ui.model.base.VisibilityChangeEvent;
import org.velvario.timetable.ui.model.base.VisibilityChangeListener;
import org.velvario.timetable.ui.model.timetable.DisplayMode;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.timetable.ui.model.visitor.ModelProcessor;
import org.velvario.timetable.validator.RestrictionValidator;
import org.velvario.timetable.validator.RestrictionValidatorFactory;
import org.velvario.utils.Rect;

public class MainPanel extends JPanel implements CommandListener,
    VisibilityChangeListener, StructureChangeListener
{
  /**
   * A 3-pixel dashed stroke with round caps: 3 units drawn, then 10 left blank.
   */
  private static final Stroke SELECTION_STROKE = new BasicStroke( 3,
      BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 0, new float[]
      { 3, 10 }, 0 );

  private Root root;

  // tool handlers
  private EditPolicyMouseHandler editPolicy;
  private PartsRegister partsRegister;
  /**
   * Stays null until setCurrentTool is called, and while it is null mouse presses are ignored.
   */
  private Tool currentTool;

  public MainPanel()
  {
    // Registers with the singleton's proxy, so commandFired runs for each command the manager
    // reports.
    UndoRedoManager.getInstance().getCommandListenerProxy().addCommandListener(
        this );

    // One adapter serves both roles: drags arrive only through the motion listener and presses and
    // releases only through the mouse listener, which is why it is added twice.
    MouseAdapter mouseAdapter = new MouseAdapter()
    {
      @Override
      public void mouseReleased( MouseEvent evt )
      {
        MainPanel.this.mouseReleased( evt );
      }

      @Override
      public void mousePressed( MouseEvent evt )
      {
        MainPanel.this.mousePressed( evt );
      }

      @Override
      public void mouseDragged( MouseEvent evt )
      {
        MainPanel.this.mouseDragged( evt );
      }
    };

    addMouseMotionListener( mouseAdapter );
    addMouseListener( mouseAdapter );

    // Any selection change, from this panel or elsewhere, triggers a repaint so the outlines stay
    // current.
    SelectionManager.getInstance().getSelectionListenerProxy()
        .addSelectionListener( new SelectionListener()
        {
          @Override
          public void selectionChanged( SelectionEvent evt )
          {
            MainPanel.this.repaint();
          }
        } );

  }

  public Root getRoot()
  {
    return root;
  }

  public void setRoot( Root timeTable )
  {
    // On the first call there is no old root, so the new root keeps its own display mode and no
    // listeners are removed.
    if ( root != null )
    {
      root.getVisibilityChangeSupport().delVisibilityChangeListener( this );
      root.getStructureChangeSupport().delStructureChangeListener( this );
      // The new root is shown in the display mode of the tab that stays selected.
      timeTable.setDisplayMode( root.getDisplayMode() );
    }

    root = timeTable;
    timeTable.getVisibilityChangeSupport().addVisibilityChangeListener( this );
    timeTable.getStructureChangeSupport().addStructureChangeListener( this );

    // A fresh register is made for each root, so parts bound to the old root's models are dropped.
    partsRegister = new PartsRegister( new PartsFactory() );
    // The old root's models have no parts in the new register, so they cannot stay selected.
    SelectionManager.getInstance().clear();

    // Validation runs before the figures are built, and a failure escapes as a RuntimeException
    // before anything is rebuilt.
    validateTimeTable();
    rebuildFigures();
    repaint();
  }

  private void rebuildFigures()
  {
    // The visitor unbinds everything, binds the root, then binds each slot and attaches its parts
    // to the root's parts; the other node types bind nothing.
    PartsBuilderVisitor figureBuilderVisitor = new PartsBuilderVisitor(
        partsRegister );
    ModelProcessor timeTableProcessor = new ModelProcessor(
        figureBuilderVisitor );
    timeTableProcessor.visit( root );
    repaint();
  }

  private void validateTimeTable()
  {
    RestrictionValidatorFactory restrictionValidatorFactory = new RestrictionValidatorFactory();
    RestrictionValidator restrictionValidator = restrictionValidatorFactory
        .createRestrictionValidator();

    try
    {
      restrictionValidator.validate( root );
    }
    catch ( Exception e )
    {
      // Checked exceptions are wrapped, so a validation failure propagates unchecked out of
      // setRoot, commandFired, undo, redo and reparent.
      throw new RuntimeException( e );
    }
  }

  @Override
  public void paint( Graphics g )
  {
    // Overriding paint without calling super skips JComponent's usual component, border and
    // children painting; all drawing happens in update.
    update( g );
  }

  @Override
  public void update( Graphics g )
  {
    // The cast relies on Swing handing components a Graphics2D.
    update( ( Graphics2D ) g, getWidth(), getHeight() );
  }

  public void update( Graphics2D g2d, int w, int h )
  {
    g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON );

    Rect rect = new Rect( 0, 0, w, h );

    // Layout is recomputed on every paint, over the area right of and below the legend offsets, so
    // it follows size changes.
    LayoutAlgorithm layoutAlgorithm = new LayoutAlgorithm( root );
    layoutAlgorithm.layout( TimeTableViewPart.LEGEND_XOFFSET,
        TimeTableViewPart.LEGEND_YOFFSET, rect.w - TimeTableViewPart.LEGEND_XOFFSET,
        rect.h - TimeTableViewPart.LEGEND_YOFFSET );

    // show tree
    ContainerViewPart containerViewPart = ( ContainerViewPart ) partsRegister
        .getViewPartByModel( root );
    // The root's container part always covers the whole panel.
    containerViewPart.setRect( rect );
    containerViewPart.paint( g2d );

    // show selected objects
    paintSelectedObjects( g2d, SelectionManager.getInstance()
        .getSelectedObjects() );

    // show edit policy
    if ( editPolicy != null )
      editPolicy.paint( g2d );
  }

  public void paintSelectedObjects( Graphics2D g2d,
      List<Object> selectedObjects )
  {
    // Each selected object is highlighted through its slots' view parts rather than a part of its
    // own.
    for ( Object selectedObject : selectedObjects )
    {
      // filter ROOT because we don't need to show root
      if ( selectedObject instanceof Root )
        continue;

      List<ViewPart> viewPartList = getViewPartsForSelectedObject( selectedObject );
      for ( ViewPart viewPart : viewPartList )
      {
        Rect rect = viewPart.getRect();
        // A solid white rectangle goes under the black dashed one, so the outline shows on any
        // background; the previous stroke is restored afterwards.
        g2d.setColor( Color.WHITE );
        g2d.drawRect( rect.x, rect.y, rect.w, rect.h );
        Stroke prevStroke = g2d.getStroke();
        g2d.setStroke( SELECTION_STROKE );
        g2d.setColor( Color.BLACK );
        g2d.drawRect( rect.x, rect.y, rect.w, rect.h );
        g2d.setStroke( prevStroke );
      }
    }
  }

  private List<ViewPart> getViewPartsForSelectedObject( Object selectedObject )
  {
    // Assumes every selected object other than Root is a BaseModel; anything else throws a
    // ClassCastException here.
    BaseModel baseModel = ( BaseModel ) selectedObject;
    List<ViewPart> ret = new ArrayList<ViewPart>();
    for ( Slot slot : baseModel.getAllChildrenSlots() )
    {
      ret.add( partsRegister.getViewPartByModel( slot ) );
    }
    return ret;
  }

  // ***********************************************************
  // * Mouse driven part
  // ************************************************************
  protected void mouseReleased( MouseEvent evt )
  {
    // The release goes to the policy, which is then dropped, so every press-drag-release gesture
    // gets a new policy.
    if ( editPolicy != null )
      editPolicy.mouseClickUp( evt );
    editPolicy = null;

    repaint();
  }

  protected void mousePressed( MouseEvent evt )
  {
    // Without a tool, a press changes neither the selection nor the policy.
    if ( currentTool == null )
      return;

    // get view part that was clicked in mouse click
    ContainerViewPart containerViewPart = ( ContainerViewPart ) partsRegister
        .getViewPartByModel( root );
    ViewPart viewPart = containerViewPart.getViewPartAt( evt.getPoint() );
    EditPart editPart = partsRegister.getEditPartByViewPart( viewPart );
    // A press replaces the whole selection with the single model under the pointer.
    SelectionManager.getInstance().clear();
    SelectionManager.getInstance().add(
        partsRegister.getModelByEditPart( editPart ) );

    // check popup

    if ( evt.isPopupTrigger() )
    {
      JPopupMenu popupMenu = editPart.getPopupMenu( currentTool, evt );
      if ( popupMenu != null )
      {
        popupMenu.show( this, evt.getPoint().x, evt.getPoint().y );
      }
    }
    else
    {
      // A policy is requested only when the press is not a popup trigger.
      editPolicy = editPart.getEditPolicy( currentTool, evt );
    }

    // The new policy receives the press at once, so it sees the start of the drag.
    if ( editPolicy != null )
      editPolicy.mouseClickDw( evt );
    repaint();
  }

  protected void mouseDragged( MouseEvent evt )
  {
    if ( editPolicy != null )
      editPolicy.mouseDragged( evt );
    repaint();
  }

  // ***********************************************************
  // * Timetable part
  // ************************************************************
  public void setDisplayMode( DisplayMode displayMode )
  {
    // Needs a root, since it sets the mode on the current root and then rebuilds the parts for
    // that mode.
    root.setDisplayMode( displayMode );
    rebuildFigures();
  }

  public void setCurrentTool( Tool currentTool )
  {
    this.currentTool = currentTool;
  }

  @Override
  public void commandFired( CommandEvent evt )
  {
    // A command ends any gesture in progress, and then the model is revalidated and its parts
    // rebuilt.
    editPolicy = null;
    validateTimeTable();
    rebuildFigures();
    repaint();
  }

  public void undo()
  {
    // Unlike commandFired, this revalidates and repaints but does not rebuild figures itself.
    UndoRedoManager.getInstance().undo();
    validateTimeTable();
    repaint();
  }

  public void redo()
  {
    UndoRedoManager.getInstance().redo();
    validateTimeTable();
    repaint();
  }

  @Override
  public void visibilityChanged( VisibilityChangeEvent evt )
  {
    // A visibility change leaves the parts as they are, so a repaint is enough.
    repaint();
  }

  // ***********************************************************
  // * Structure Change part
  // ***********************************************************
  @Override
  public void addChild( StructureChangeEvent evt )
  {
    // An added child only needs new parts; this path does not revalidate.
    rebuildFigures();
  }

  @Override
  public void delChild( StructureChangeEvent evt )
  {
    // The deleted model may be selected and would have no parts after the rebuild, so the
    // selection is cleared first.
    SelectionManager.getInstance().clear();
    rebuildFigures();
  }

  @Override
  public void reparent( StructureChangeEvent evt )
  {
    // A reparented node can change restriction results, so validation runs before the parts are
    // rebuilt.
    validateTimeTable();
    rebuildFigures();
  }
}
