/*
 * Exercises the semester, professor and room tree tabs end to end: their create, update and delete
 * dialogs and menus, the refusal of blank fields, undo and redo of these edits, and how ticking
 * nodes and switching tabs change the painted grid. Every test starts from the timetable Gui.start
 * loads and keeps its Root and semester tree panel in fields. The accept and refuse helpers share
 * one sequence: an action returns a FutureTask that has opened a dialog, the helper finds that
 * dialog by class, acts on it, clicks a button and then waits on the task. Assertions read both
 * the model and the tree's node objects.
 */
package org.velvario.timetable.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Test;
import org.velvario.timetable.ui.edit.BaseTreePanel;
import org.velvario.timetable.ui.edit.JColorButton;
import org.velvario.timetable.ui.edit.cour.DlgEditCour;
import org.velvario.timetable.ui.edit.cour._I18NDlgEditCour;
import org.velvario.timetable.ui.edit.prof.DlgEditProf;
import org.velvario.timetable.ui.edit.prof.ProfTreePanel;
import org.velvario.timetable.ui.edit.prof._I18NDlgEditProf;
import org.velvario.timetable.ui.edit.room.DlgEditRoom;
import org.velvario.timetable.ui.edit.room.RoomTreePanel;
import org.velvario.timetable.ui.edit.room._I18NDlgEditRoom;
import org.velvario.timetable.ui.edit.sect.DlgEditSect;
import org.velvario.timetable.ui.edit.sect._I18NDlgEditSect;
import org.velvario.timetable.ui.edit.sems.DlgEditSems;
import org.velvario.timetable.ui.edit.sems.SemsTreePanel;
import org.velvario.timetable.ui.edit.sems._I18NDlgEditSems;
import org.velvario.timetable.ui.model.base.StructureChangeEvent;
import org.velvario.timetable.ui.model.base.StructureChangeListener;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.DisplayMode;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;

/** J7 to J10: the tree tabs, their dialogs and what they do to the grid. */
public class TreeEditingTest {

	/**
	 * The root of the timetable loaded in setUp; tests look its items up by name, initials or
	 * number.
	 */
	private Root root;
	private SemsTreePanel sems;

	@Before
	public void setUp() throws Exception {
		Gui.start();
		root = Gui.root();
		sems = Gui.treePanel(SemsTreePanel.class);
	}

	/**
	 * Waits for the dialog of the given class, lets the filler set its fields and accepts it. It
	 * then waits up to 20 seconds on the task that opened the dialog, so the edit has finished
	 * before the caller asserts; a timeout throws from get and fails the test.
	 */
	private static <T extends JDialog> void accept(FutureTask<Void> opened, Class<T> clazz, Filler filler) throws Exception {
		T dialog = Gui.window(clazz);
		filler.fill(dialog);
		Gui.click(dialog, "Accept");
		opened.get(20, TimeUnit.SECONDS);
	}

	/**
	 * Declared to throw Exception so the lambdas passed to accept can call methods that throw
	 * checked exceptions.
	 */
	private interface Filler {
		void fill(JDialog dialog) throws Exception;
	}

	private Cour cour(String name) {
		return root.findCourByName(name);
	}

	@Test
	public void semestersCoursesAndSectionsAreCreatedUpdatedAndDeleted() throws Exception {
		// With the root selected, the first tree button opens the semester dialog.
		Gui.selectNode(sems, root);
		accept(Gui.treeButton(sems, 0), DlgEditSems.class, d -> {
			Gui.type(d, 0, "Sem 3");
			Gui.edt(() -> Gui.all(d, JColorButton.class).get(0).setColor(Color.GREEN));
		});
		Sems sem3 = root.findSemsByName("Sem 3");
		assertEquals(Color.GREEN, sem3.getBackground());
		// The context menu on a semester offers Create course, which places the new course under
		// that semester.
		accept(Gui.treeMenu(sems, sem3, "Create course"), DlgEditCour.class, d -> Gui.type(d, 0, "Biology"));
		assertSame(sem3, cour("Biology").getSemsRef().getParentRef());
		Gui.selectNode(sems, cour("Biology"));
		// Once a course is selected, the same first button opens the section dialog instead; field
		// 1 takes the number and combo 0 takes the professor's initials.
		accept(Gui.treeButton(sems, 0), DlgEditSect.class, d -> {
			Gui.type(d, 1, "7");
			Gui.select(d, 0, "CD");
		});
		assertEquals("CD", cour("Biology").findSectByNumb("7").getProf().getInit());
		assertTrue(Gui.treeObjects(sems).contains(cour("Biology").findSectByNumb("7")));

		Sect algebra2 = cour("Algebra").findSectByNumb("2");
		accept(Gui.treeMenu(sems, algebra2, "Update section"), DlgEditSect.class, d -> Gui.select(d, 0, "AB"));
		assertEquals("AB", algebra2.getProf().getInit());

		Sems sem2 = root.findSemsByName("Sem 2");
		// Deleting opens no dialog, so the task is waited on at once; Chemistry sits under Sem 2
		// and goes with it.
		Gui.treeMenu(sems, sem2, "Delete semester").get(20, TimeUnit.SECONDS);
		assertFalse(root.getSemsList().getChildrenList().contains(sem2));
		assertFalse(Gui.treeObjects(sems).contains(sem2));
		assertNull(root.findCourByName("Chemistry"));
	}

	@Test
	public void aCourseMovedToAnotherSemesterMovesBackOnUndo() throws Exception {
		Cour physics = cour("Physics");
		Sems sem1 = root.findSemsByName("Sem 1");
		Sems sem2 = root.findSemsByName("Sem 2");
		// One accepted dialog both moves the course to Sem 2 and renames it, and a single undo
		// below reverts both changes.
		accept(Gui.treeMenu(sems, physics, "Update course"), DlgEditCour.class, d -> {
			Gui.select(d, 0, "Sem 2");
			Gui.type(d, 0, "Physics II");
		});
		assertEquals("Physics II", physics.getName());
		assertSame(sem2, physics.getSemsRef().getParentRef());
		assertFalse(sem1.getCourList().getChildrenList().contains(physics));
		// The tree must follow the move as well: the course's node now hangs under Sem 2's node.
		assertSame(sem2, ((DefaultMutableTreeNode) Gui.pathOf(sems, physics).getParentPath().getLastPathComponent()).getUserObject());
		Gui.press(Gui.UNDO);
		assertEquals("Physics", physics.getName());
		assertSame(sem1, physics.getSemsRef().getParentRef());
		assertFalse(sem2.getCourList().getChildrenList().contains(physics));
		// Redo reapplies the move that undo took back.
		Gui.press(Gui.REDO);
		assertSame(sem2, physics.getSemsRef().getParentRef());
	}

	@Test
	public void aDeleteNamesTheOldParentAndAReparentOfAChildWithNoNodeIsIgnored() throws Exception {
		List<StructureChangeEvent> events = new ArrayList<StructureChangeEvent>();
		// Only delChild events are recorded; the other two callbacks ignore theirs.
		root.getStructureChangeSupport().addStructureChangeListener(new StructureChangeListener() {
			@Override public void addChild(StructureChangeEvent evt) {}
			@Override public void delChild(StructureChangeEvent evt) { events.add(evt); }
			@Override public void reparent(StructureChangeEvent evt) {}
		});
		Sems sem1 = root.findSemsByName("Sem 1");
		Gui.treeMenu(sems, cour("Physics"), "Delete course").get(20, TimeUnit.SECONDS);
		// A delete reports the semester's course list as the old parent and gives no new parent.
		assertSame(sem1.getCourList(), events.get(0).getOldParent());
		assertNull(events.get(0).getNewParent());

		Sect chemistry = cour("Chemistry").findSectByNumb("1");
		Slot slot = chemistry.getSlotList().getChildrenList().get(0);
		List<Object> nodes = Gui.treeObjects(sems);
		// A reparent whose child is a slot moved within its own slot list; slots have no nodes in
		// this tree, so the tree's objects must match those taken before the event.
		Gui.edt(() -> root.getStructureChangeSupport().fireStructureChange(new StructureChangeEvent(chemistry.getSlotList(),
			slot, chemistry.getSlotList(), chemistry.getSlotList()), StructureChangeListener.StructureChangeMethod.REPARENT));
		assertEquals(nodes, Gui.treeObjects(sems));
	}

	@Test
	public void aBlankNameNumberOrInitialsIsRefusedWithAMessage() throws Exception {
		Gui.selectNode(sems, root);
		// Each call opens a create dialog from a different tree and expects a blank entry to be
		// refused with that dialog's own message.
		refuse(Gui.treeButton(sems, 0), DlgEditSems.class, _I18NDlgEditSems.errorEmptyName());
		refuse(Gui.treeMenu(sems, root.findSemsByName("Sem 1"), "Create course"), DlgEditCour.class,
			_I18NDlgEditCour.errorEmptyName());
		refuse(Gui.treeMenu(sems, cour("Algebra"), "Create section"), DlgEditSect.class,
			_I18NDlgEditSect.errorEmptyNumb());
		refuse(Gui.treeMenu(Gui.treePanel(ProfTreePanel.class), root, "Create professor"), DlgEditProf.class,
			_I18NDlgEditProf.errorEmptyInit());
		refuse(Gui.treeMenu(Gui.treePanel(RoomTreePanel.class), root, "Create room"), DlgEditRoom.class,
			_I18NDlgEditRoom.errorEmptyInit());
		// Nothing was added: the starting counts of two semesters, two Sem 1 courses, two Algebra
		// sections, two professors and two rooms still hold.
		assertEquals(2, root.getSemsList().getChildrenList().size());
		assertEquals(2, root.findSemsByName("Sem 1").getCourList().getChildrenList().size());
		assertEquals(2, cour("Algebra").getSectList().getChildrenList().size());
		assertEquals(2, root.getProfList().getChildrenList().size());
		assertEquals(2, root.getRoomList().getChildrenList().size());
	}

	/**
	 * Types three spaces, so a value made only of whitespace must count as blank; the dialog must
	 * show the error and stay open, and Cancel then closes it.
	 */
	private void refuse(FutureTask<Void> opened, Class<? extends JDialog> clazz, String error) throws Exception {
		JDialog dialog = Gui.window(clazz);
		// Only the last text field is filled, so each dialog's checked field is expected to be its
		// last one; in the section dialog that is field 1, the number.
		Gui.type(dialog, Gui.all(dialog, javax.swing.JTextField.class).size() - 1, "   ");
		Gui.click(dialog, "Accept");
		assertEquals(error, Gui.message());
		assertTrue(dialog.isShowing());
		Gui.click(dialog, "Cancel");
		opened.get(20, TimeUnit.SECONDS);
	}

	@Test
	public void professorsAreCreatedUpdatedAndDeletedAndADeletedOneLeavesItsSections() throws Exception {
		ProfTreePanel profs = Gui.treePanel(ProfTreePanel.class);
		accept(Gui.treeMenu(profs, root, "Create professor"), DlgEditProf.class, d -> Gui.type(d, 0, "EF"));
		Prof ef = root.findProfByInit("EF");
		assertTrue(Gui.treeObjects(profs).contains(ef));
		Prof ab = root.findProfByInit("AB");
		Gui.selectNode(profs, ab);
		// Tree buttons are used by index: 0 creates, 1 updates the selected node and 2 deletes it.
		accept(Gui.treeButton(profs, 1), DlgEditProf.class,
			d -> Gui.edt(() -> Gui.all(d, JColorButton.class).get(0).setColor(Color.ORANGE)));
		assertEquals(Color.ORANGE, ab.getBackground());

		Prof cd = root.findProfByInit("CD");
		Sect algebra2 = cour("Algebra").findSectByNumb("2");
		Sect physics1 = cour("Physics").findSectByNumb("1");
		Gui.selectNode(profs, cd);
		// Deleting CD keeps its sections but clears their professor; undo restores the same Prof
		// object on both sections, and redo clears it again.
		Gui.treeButton(profs, 2).get(20, TimeUnit.SECONDS);
		assertNull(root.findProfByInit("CD"));
		assertFalse(Gui.treeObjects(profs).contains(cd));
		assertNull(algebra2.getProf());
		assertNull(physics1.getProf());
		Gui.press(Gui.UNDO);
		assertSame(cd, root.findProfByInit("CD"));
		assertSame(cd, algebra2.getProf());
		assertSame(cd, physics1.getProf());
		Gui.press(Gui.REDO);
		assertNull(physics1.getProf());
	}

	@Test
	public void roomsAreCreatedUpdatedAndDeletedAndADeletedOneLeavesItsSlots() throws Exception {
		RoomTreePanel rooms = Gui.treePanel(RoomTreePanel.class);
		Gui.selectNode(rooms, root);
		accept(Gui.treeButton(rooms, 0), DlgEditRoom.class, d -> Gui.type(d, 0, "LAB2"));
		assertTrue(Gui.treeObjects(rooms).contains(root.findRoomByName("LAB2")));
		Room r101 = root.findRoomByName("R101");
		accept(Gui.treeMenu(rooms, r101, "Update room"), DlgEditRoom.class, d -> {
			Gui.type(d, 0, "R102");
			Gui.edt(() -> Gui.all(d, JColorButton.class).get(0).setColor(Color.PINK));
		});
		assertEquals("R102", r101.getName());
		assertEquals(Color.PINK, r101.getBackground());

		Room lab1 = root.findRoomByName("LAB1");
		// Physics 1 meets on day l from 08 to 10 in LAB1, so deleting that room leaves the slot
		// with no room.
		Slot physics = cour("Physics").findSectByNumb("1").findSlotByDayTime("l", "08", "10");
		Gui.treeMenu(rooms, lab1, "Delete room").get(20, TimeUnit.SECONDS);
		assertNull(root.findRoomByName("LAB1"));
		assertNull(physics.getRoom());
		Gui.press(Gui.UNDO);
		assertSame(lab1, root.findRoomByName("LAB1"));
		assertSame(lab1, physics.getRoom());
	}

	@Test
	public void aRoomIsDeletedAndBroughtBackWhileASiblingIsUnticked() throws Exception {
		RoomTreePanel rooms = Gui.treePanel(RoomTreePanel.class);
		Room r101 = root.findRoomByName("R101");
		Room lab1 = root.findRoomByName("LAB1");
		// R101 is unticked first, so LAB1 is deleted and brought back while its sibling is
		// deselected in the check-box model.
		javax.swing.tree.TreePath path = Gui.pathOf(rooms, r101);
		Gui.edt(() -> Gui.tree(rooms).getCheckBoxTreeSelectionModel().removeSelectionPath(path));
		Gui.selectNode(rooms, lab1);
		Gui.treeButton(rooms, 2).get(20, TimeUnit.SECONDS);
		assertNull(root.findRoomByName("LAB1"));
		assertFalse(Gui.treeObjects(rooms).contains(lab1));
		// Undo must put LAB1's node back in the tree, not only in the model.
		Gui.press(Gui.UNDO);
		assertSame(lab1, root.findRoomByName("LAB1"));
		assertTrue(Gui.treeObjects(rooms).contains(lab1));
	}

	@Test
	public void slotsAreColouredAfterTheTabAndHiddenWithTheirUntickedNode() throws Exception {
		Slot chemistry = cour("Chemistry").findSectByNumb("1").findSlotByDayTime("j", "14", "16");
		// The colours the slot must show on tabs 0, 1 and 2, matched by index to the display modes
		// below.
		Color[] expected = {root.findSemsByName("Sem 2").getBackground(), root.findProfByInit("AB").getBackground(),
			root.findRoomByName("R101").getBackground()};
		DisplayMode[] modes = {DisplayMode.SEMS, DisplayMode.PROF, DisplayMode.ROOM};
		// The loop ends back on the Timetable tab; the pixel is sampled 5 px inside the slot's
		// right edge at half its height.
		for (int tab : new int[] {1, 2, 0}) {
			Gui.edt(() -> Gui.tabs().setSelectedIndex(tab));
			assertEquals(modes[tab], root.getDisplayMode());
			assertEquals(expected[tab].getRGB(), Gui.paint().getRGB(chemistry.getRect().x + chemistry.getRect().w - 5,
				chemistry.getRect().y + chemistry.getRect().h / 2));
		}
		// Each call hides one node and checks that its sibling's slots stay shown.
		untick(sems, root.findSemsByName("Sem 2"), root.findSemsByName("Sem 1"));
		untick(Gui.treePanel(ProfTreePanel.class), root.findProfByInit("AB"), root.findProfByInit("CD"));
		// This untick leaves the Rooms tab selected, which the open below relies on.
		untick(Gui.treePanel(RoomTreePanel.class), root.findRoomByName("R101"), root.findRoomByName("LAB1"));
		// a timetable opened on the Rooms tab is shown by room
		Gui.open(Gui.sample());
		assertEquals(DisplayMode.ROOM, Gui.root().getDisplayMode());
	}

	/** Unticks a node in its tab: its slots are hidden and not drawn, the other's stay; ticking shows them again. */
	private void untick(BaseTreePanel panel, Object hidden, Object shown) throws Exception {
		// Selecting the tab also sets the display mode, as the loop in the test above checks.
		Gui.edt(() -> Gui.tabs().setSelectedComponent(panel));
		javax.swing.tree.TreePath path = Gui.pathOf(panel, hidden);
		Gui.edt(() -> Gui.tree(panel).getCheckBoxTreeSelectionModel().removeSelectionPath(path));
		// The grid is painted before the checks; after that, every slot under the unticked node
		// must be invisible and have zero width.
		Gui.paint();
		for (Slot slot : ((org.velvario.timetable.ui.model.base.BaseModel) hidden).getAllChildrenSlots()) {
			assertFalse(slot.getVisible());
			assertEquals(0, slot.getRect().w);
		}
		for (Slot slot : ((org.velvario.timetable.ui.model.base.BaseModel) shown).getAllChildrenSlots()) {
			assertTrue(slot.getVisible());
		}
		// Ticking the node again makes those slots visible, with no repaint in between.
		Gui.edt(() -> Gui.tree(panel).getCheckBoxTreeSelectionModel().addSelectionPath(path));
		for (Slot slot : ((org.velvario.timetable.ui.model.base.BaseModel) hidden).getAllChildrenSlots()) {
			assertTrue(slot.getVisible());
		}
	}
}
