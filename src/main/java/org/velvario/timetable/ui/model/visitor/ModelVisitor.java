/*
 * Callback set with one method per timetable node type. ModelProcessor calls these in pre-order,
 * so a parent's method always runs before those of its children.
 */
package org.velvario.timetable.ui.model.visitor;

import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;

public interface ModelVisitor
{
  void visitRoot( Root root );

  void visitSems( Sems sems );

  void visitProf( Prof prof );

  void visitRoom( Room room );

  void visitCour( Cour cour );

  void visitSect( Sect sect );

  void visitSlot( Slot slot );

}
