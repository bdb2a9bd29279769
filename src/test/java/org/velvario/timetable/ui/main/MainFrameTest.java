/*
 * Drives the running main window through the Gui helper to check its start-up layout, the New
 * command and the About dialog. Each test reads Swing components and the timetable model that Gui
 * hands back, presses toolbar buttons and samples painted pixels. Clicks that open a dialog are
 * wrapped in a FutureTask, so the test can find and close the dialog before waiting on the task.
 */
package org.velvario.timetable.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.velvario.timetable.ui.edit.BaseTreePanel;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.utils.Rect;

/** J1 start, J2 New and J16 About. */
public class MainFrameTest {

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each one starts from the state Gui.start sets up rather than
		// from what an earlier test left.
		Gui.start();
	}

	@Test
	public void startShowsToolbarTreeTabsAndGrid() throws Exception {
		// The first toolbar button's parent must hold exactly 11 buttons of any kind, toggle
		// buttons included.
		assertEquals(11, Gui.all(Gui.button(0).getParent(), javax.swing.AbstractButton.class).size());
		assertTrue(Gui.button(Gui.SELECT) instanceof JToggleButton && Gui.button(Gui.SELECT).isSelected());
		assertTrue(Gui.button(Gui.CREATE) instanceof JToggleButton);
		assertEquals(3, Gui.tabs().getTabCount());
		String[] titles = {"Timetable", "Professors", "Rooms"};
		for (int i = 0; i < 3; i++) {
			assertEquals(titles[i], Gui.tabs().getTitleAt(i));
			BaseTreePanel panel = (BaseTreePanel) Gui.tabs().getComponentAt(i);
			assertNotNull(Gui.tree(panel));
			assertEquals(3, Gui.all(panel.getComponent(0), JButton.class).size());
		}
		HourModel hourModel = Gui.root().getHourModel();
		assertArrayEquals(new String[] {"l", "m", "i", "j", "v"}, hourModel.getColsText());
		String[] rows = hourModel.getRowsText();
		// Eleven one-hour rows run from 07 - 08 to 17 - 18, that is, hours 7 through 17.
		assertEquals(11, rows.length);
		assertEquals("07 - 08", rows[0]);
		assertEquals("17 - 18", rows[10]);
		Gui.paint();
	}

	@Test
	public void newEmptiesTheTimetableAndTheNextSaveAsksForAPath() throws Exception {
		Gui.paint();
		// The rectangle is read before New, because afterwards the model has no slots to read it
		// from.
		Rect slot = new Rect(Gui.root().getAllChildrenSlots().get(0).getRect());
		// selects the slot on the grid
		Gui.drag(Gui.center(slot), Gui.center(slot)).get(20, TimeUnit.SECONDS);
		Gui.press(Gui.NEW);
		Root root = Gui.root();
		// A white pixel 5 px inside the old slot's corner shows that nothing is drawn there any
		// more.
		assertEquals(Color.WHITE.getRGB(), Gui.paint().getRGB(slot.x + 5, slot.y + 5));
		assertTrue(root.getSemsList().getChildrenList().isEmpty());
		assertTrue(root.getProfList().getChildrenList().isEmpty());
		assertTrue(root.getRoomList().getChildrenList().isEmpty());
		for (int i = 0; i < 3; i++) {
			assertEquals(Arrays.<Object>asList(root), Gui.treeObjects((BaseTreePanel) Gui.tabs().getComponentAt(i)));
		}
		// Save goes through Gui.later because the file chooser it opens must be found and
		// cancelled before the click can finish; a save dialog appearing at all shows that New
		// left no path to save to.
		FutureTask<Void> save = Gui.later(Gui.button(Gui.SAVE)::doClick);
		JFileChooser chooser = Gui.all(Gui.window(Window.class, JFileChooser.class), JFileChooser.class).get(0);
		assertEquals(JFileChooser.SAVE_DIALOG, chooser.getDialogType());
		Gui.edt(chooser::cancelSelection);
		save.get(20, TimeUnit.SECONDS);
	}

	@Test
	public void aboutShowsTheLogoAndTextAndClosesByItsButton() throws Exception {
		FutureTask<Void> about = Gui.later(Gui.button(Gui.ABOUT)::doClick);
		DlgAbout dialog = Gui.window(DlgAbout.class);
		assertNotNull(Gui.all(dialog, JLabel.class).get(0).getIcon());
		assertTrue(Gui.all(dialog, JEditorPane.class).get(0).getText().contains("Timetable editor"));
		Gui.click(dialog, "Close");
		// The task is awaited only after the dialog's own Close button has been clicked, with a 20
		// second limit.
		about.get(20, TimeUnit.SECONDS);
		assertFalse(dialog.isShowing());
	}
}
