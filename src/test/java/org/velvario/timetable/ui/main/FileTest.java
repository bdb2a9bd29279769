/*
 * Tests Open, Save and Save As through the toolbar and file choosers against the sample that
 * Gui.start opens before each test. Gui.describe turns the whole model into text, so timetables
 * are compared as strings, while the trees and grid are checked against the same model.
 */
package org.velvario.timetable.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.velvario.timetable.ui.edit.prof.ProfTreePanel;
import org.velvario.timetable.ui.edit.room.RoomTreePanel;
import org.velvario.timetable.ui.edit.sems.SemsTreePanel;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Slot;

/** J3 Open and J4 Save, Save As. */
public class FileTest {

	/**
	 * Expected for prof CD, room LAB1 and Sem 2; Sem 1's literal has the same value.
	 */
	private static final Color FIRST_PALETTE_COLOUR = new Color(174, 199, 232);

	@Before
	public void setUp() throws Exception {
		Gui.start();
	}

	@Test
	public void openShowsTheFileInTreesAndGrid() throws Exception {
		Root root = Gui.root();
		assertEquals("prof AB java.awt.Color[r=31,g=119,b=180]\n"
			+ "prof CD " + FIRST_PALETTE_COLOUR + "\n"
			+ "room LAB1 " + FIRST_PALETTE_COLOUR + "\n"
			+ "room R101 java.awt.Color[r=255,g=127,b=14]\n"
			+ "sems Sem 1 java.awt.Color[r=174,g=199,b=232]\n"
			+ " cour Algebra\n  sect 1 AB\n   slot l 07-09 R101 lec\n   slot i 07-09 R101 lec\n"
			+ "  sect 2 CD\n   slot m 10-12 LAB1 lab\n"
			+ " cour Physics\n  sect 1 CD\n   slot l 08-10 LAB1 lab\n"
			+ "sems Sem 2 " + FIRST_PALETTE_COLOUR + "\n"
			+ " cour Chemistry\n  sect 1 AB\n   slot j 14-16 R101 lec\n", Gui.describe(root));
		List<Object> semsTree = Gui.treeObjects(Gui.treePanel(SemsTreePanel.class));
		// The tree holds its root node plus 2 semesters, 3 courses and 4 sections, and no slots;
		// the professor and room trees hold a root plus 2 entries each.
		assertEquals(1 + 2 + 3 + 4, semsTree.size());
		assertTrue(semsTree.containsAll(root.getSemsList().getChildrenList()));
		assertEquals(3, Gui.treeObjects(Gui.treePanel(ProfTreePanel.class)).size());
		assertEquals(3, Gui.treeObjects(Gui.treePanel(RoomTreePanel.class)).size());
		// Painting lays the grid out and gives each slot the rect whose centre must hit it.
		Gui.paint();
		for (Slot slot : root.getAllChildrenSlots()) {
			assertSame(slot, root.getSlotAt(Gui.center(slot.getRect()).x, Gui.center(slot.getRect()).y));
		}
	}

	@Test
	public void saveAsWritesWhatOpenReadsBackAndSaveWritesTheOpenedFile() throws Exception {
		String opened = Gui.describe(Gui.root());
		File dir = Files.createTempDirectory("plans").toFile();
		FutureTask<Void> saveAs = Gui.later(Gui.button(Gui.SAVE_AS)::doClick);
		Gui.choose(new File(dir, "plan"));
		saveAs.get(20, TimeUnit.SECONDS);
		File plan = new File(dir, "plan.xml");
		// The ".xml" extension is added to the bare name, and nothing else is written there.
		assertEquals(Arrays.asList("plan.xml"), Arrays.asList(dir.list()));
		Gui.open(plan);
		assertEquals(opened, Gui.describe(Gui.root()));

		File sample = Gui.sample();
		Gui.open(sample);
		// Save opens no chooser and must finish within the wait; it rewrites the reopened sample
		// copy, which must then read the same as plan.xml.
		Gui.later(Gui.button(Gui.SAVE)::doClick).get(20, TimeUnit.SECONDS);
		assertEquals(new String(Files.readAllBytes(plan.toPath()), "UTF-8"),
			new String(Files.readAllBytes(sample.toPath()), "UTF-8"));
	}

	@Test
	public void openingAFileThatIsNotATimetableShowsTheErrorAndKeepsTheTimetable() throws Exception {
		Root before = Gui.root();
		File file = File.createTempFile("notes", ".xml");
		Files.write(file.toPath(), "<notes>not a timetable</notes>".getBytes("UTF-8"));
		FutureTask<Void> open = Gui.later(Gui.button(Gui.OPEN)::doClick);
		Gui.choose(file);
		// The error box is modal, so it is read and closed before waiting for the click to return.
		assertEquals(_I18NMainFrame.errorOpenError(), Gui.message());
		open.get(20, TimeUnit.SECONDS);
		assertSame(before, Gui.root());
		// Save must not write into the rejected file, which keeps its "<notes>" text.
		Gui.later(Gui.button(Gui.SAVE)::doClick).get(20, TimeUnit.SECONDS);
		assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("<notes>"));
	}
}
