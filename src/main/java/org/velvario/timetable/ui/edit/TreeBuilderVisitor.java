/*
 * Turns model objects into tree nodes as a ModelProcessor visits them. Each node is inserted into
 * the shared DefaultTreeModel and recorded in the shared nodesByModel map. visitRoot must run
 * before the others, because every other visit looks up its parent's node in that map. displayMode
 * decides which kinds get nodes: SEMS shows Sems, Cour and Sect, PROF shows Prof, and ROOM shows
 * Room, while Slot never gets a node.
 */
package org.velvario.timetable.ui.edit;

import java.util.Map;

import javax.swing.tree.DefaultTreeModel;

import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.DisplayMode;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.timetable.ui.model.visitor.ModelVisitor;

public class TreeBuilderVisitor implements ModelVisitor {

	private Map<BaseModel, RootTreeNode> nodesByModel;
	private DefaultTreeModel             defaultTreeModel;
	private DisplayMode                  displayMode;

	public TreeBuilderVisitor(DefaultTreeModel defaultTreeModel, Map<BaseModel, RootTreeNode>nodesByModel, DisplayMode displayMode) {
		this.defaultTreeModel = defaultTreeModel;
		this.nodesByModel = nodesByModel;
		this.displayMode = displayMode;
	}

	public void visitRoot(Root timeTable) {
		RootTreeNode              tttn;

		tttn = new RootTreeNode(timeTable);
		// setRoot swaps in a whole new tree and makes the model announce a structure change.
		defaultTreeModel.setRoot(tttn);
		nodesByModel.put(timeTable, tttn);
	}

	@Override public void visitSems(Sems sems) {
		RootTreeNode              tttn;
		RootTreeNode              parent;

		// In any other mode this returns before a node is made; in PROF mode, for example, Sems
		// rows never appear.
		if (displayMode != DisplayMode.SEMS) return;
		tttn = new RootTreeNode(sems);
		// The node is mapped before it is inserted, so it is already in the map when the insert
		// event fires.
		nodesByModel.put(sems, tttn);
		parent = nodesByModel.get(sems.getRoot());
		// The index is the Sems's position in the root's list; the third Sems goes to index 2, so
		// the tree keeps model order.
		defaultTreeModel.insertNodeInto(tttn, parent, sems.getRoot().getSemsList().indexOf(sems));
	}

	@Override public void visitProf(Prof prof) {
		RootTreeNode              tttn;
		RootTreeNode              parent;

		if (displayMode != DisplayMode.PROF) return;
		tttn = new RootTreeNode(prof);
		nodesByModel.put(prof, tttn);
		parent = nodesByModel.get(prof.getRoot());
		defaultTreeModel.insertNodeInto(tttn, parent, prof.getRoot().getProfList().indexOf(prof));
	}

	@Override public void visitRoom(Room room) {
		RootTreeNode              tttn;
		RootTreeNode              parent;

		if (displayMode != DisplayMode.ROOM) return;
		tttn = new RootTreeNode(room);
		nodesByModel.put(room, tttn);
		parent = nodesByModel.get(room.getRoot());
		defaultTreeModel.insertNodeInto(tttn, parent, room.getRoot().getRoomList().indexOf(room));
	}

	@Override public void visitCour(Cour cour) {
		RootTreeNode              tttn;
		RootTreeNode              parent;

		if (displayMode != DisplayMode.SEMS) return;
		tttn = new RootTreeNode(cour);
		nodesByModel.put(cour, tttn);
		// A Cour hangs under the node of getSemsRef().getParentRef(), and its index comes from
		// that object's Cour list.
		parent = nodesByModel.get(cour.getSemsRef().getParentRef());
		defaultTreeModel.insertNodeInto(tttn, parent, cour.getSemsRef().getParentRef().getCourList().indexOf(cour));
	}

	@Override public void visitSect(Sect sect) {
		RootTreeNode              tttn;
		RootTreeNode              parent;

		if (displayMode != DisplayMode.SEMS) return;
		tttn = new RootTreeNode(sect);
		nodesByModel.put(sect, tttn);
		parent = nodesByModel.get(sect.getCourRef().getParentRef());
		defaultTreeModel.insertNodeInto(tttn, parent, sect.getCourRef().getParentRef().getSectList().indexOf(sect));
	}

	/**
	 * Slots never become nodes in any mode.
	 */
	@Override public void visitSlot(Slot slot) {
	}
}
