package org.velvario.timetable.ui.view;

import org.velvario.editor.parts.ContainerEditPart;
import org.velvario.editor.parts.ContainerViewPart;
import org.velvario.editor.parts.PartsRegister;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.timetable.ui.model.visitor.ModelVisitor;

/**
 * Binds the root and each slot to their parts in the register. The other node types add no parts.
 */
public class PartsBuilderVisitor implements ModelVisitor
{
  private PartsRegister partsRegister;

  /**
   * This visitor builds the model-viewpart-editpart tree for the visited
   * model: the root and its slots.
   * 
   * @param partsRegister
   */

  public PartsBuilderVisitor( PartsRegister partsRegister )
  {
    this.partsRegister = partsRegister;
  }

  @Override
  public void visitRoot( Root timeTable )
  {
    // Clearing the register makes each pass start from an empty tree.
    partsRegister.unbindAll();
    // bind model

    partsRegister.bind( timeTable );
  }

  @Override
  public void visitSems( Sems sems )
  {
  }

  @Override
  public void visitProf( Prof prof )
  {
  }

  @Override
  public void visitRoom( Room room )
  {
  }

  @Override
  public void visitCour( Cour cour )
  {
  }

  @Override
  public void visitSect( Sect sect )
  {
  }

  @Override
  public void visitSlot( Slot slot )
  {
    // recreate viewPart each time unbind first
    partsRegister.unbind( slot );
    // bind
    partsRegister.bind( slot );

    // The root must already be bound, which holds because visitRoot runs before any slot is
    // visited.
    Root timeTable = slot.getRoot();

    // get edit part by model
    ContainerEditPart timeTableEditPart = ( ContainerEditPart ) partsRegister
        .getEditPartByModel( timeTable );

    // update children list
    timeTableEditPart.addChildren( partsRegister.getEditPartByModel( slot ) );

    // get view part by model
    ContainerViewPart timeTableViewPart = ( ContainerViewPart ) partsRegister
        .getViewPartByModel( timeTable );

    // update children list
    timeTableViewPart.addChildren( partsRegister.getViewPartByModel( slot ) );
  }
}
