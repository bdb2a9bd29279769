/*
 * Walks a timetable model tree depth-first and reports each node to one ModelVisitor before
 * visiting its children. visit picks a start point by runtime type. From a Root the walk covers
 * every semester subtree (courses, then sections, then slots), then all professors, then all
 * rooms. Slots are handed straight to visitSlot and never descended into. Passing a Slot, null or
 * any other type to visit does nothing.
 */
package org.velvario.timetable.ui.model.visitor;

import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;

public class ModelProcessor
{
  private ModelVisitor modelVisitor;

  public ModelProcessor( ModelVisitor modelVisitor )
  {
    this.modelVisitor = modelVisitor;
  }

  public void visit( Object object )
  {
    // instanceof is false for null, so a null argument falls through every branch and nothing is
    // visited.
    if ( object instanceof Root )
      internalVisitRoot( ( Root ) object );
    else if ( object instanceof Sems )
      internalVisitSems( ( Sems ) object );
    else if ( object instanceof Prof )
      internalVisitProf( ( Prof ) object );
    else if ( object instanceof Room )
      internalVisitRoom( ( Room ) object );
    else if ( object instanceof Cour )
      internalVisitCour( ( Cour ) object );
    else if ( object instanceof Sect )
      internalVisitSect( ( Sect ) object );
  }

  private void internalVisitRoot( Root root )
  {
    modelVisitor.visitRoot( root );
    // Order matters to visitors: all semester subtrees come first, then professors, then rooms,
    // each in its list's own order.
    for ( Sems sems : root.getSemsList().getChildrenList() )
      internalVisitSems( sems );
    for ( Prof prof : root.getProfList().getChildrenList() )
      internalVisitProf( prof );
    for ( Room room : root.getRoomList().getChildrenList() )
      internalVisitRoom( room );
  }

  private void internalVisitSems( Sems sems )
  {
    modelVisitor.visitSems( sems );
    for ( Cour cour : sems.getCourList().getChildrenList() )
      internalVisitCour( cour );
  }

  private void internalVisitProf( Prof prof )
  {
    modelVisitor.visitProf( prof );
  }

  private void internalVisitRoom( Room room )
  {
    modelVisitor.visitRoom( room );
  }

  private void internalVisitCour( Cour cour )
  {
    modelVisitor.visitCour( cour );
    for ( Sect sect : cour.getSectList().getChildrenList() )
      internalVisitSect( sect );
  }

  private void internalVisitSect( Sect sect )
  {
    modelVisitor.visitSect( sect );
    // Slots have no internal method because they are leaves; each slot is reported right after its
    // section.
    for ( Slot slot : sect.getSlotList().getChildrenList() )
      modelVisitor.visitSlot( slot );
  }

}
