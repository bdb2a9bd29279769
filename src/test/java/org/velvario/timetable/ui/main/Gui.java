package org.velvario.timetable.ui.main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.velvario.timetable.ui.edit.BaseTreePanel;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Prof;
import org.velvario.timetable.ui.model.timetable.Room;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.timetable.ui.view.MainPanel;
import org.velvario.utils.Rect;

import com.jidesoft.swing.CheckBoxTree;

/**
 * Drives the one MainFrame of the test JVM the way a user does: toolbar buttons, file choosers,
 * dialogs, tree menus and mouse gestures on the grid, each on the event thread.
 */
public class Gui {

	/**
	 * These are indices into the toolbar's buttons in depth-first order. Reordering or adding
	 * toolbar buttons shifts them.
	 */
	public static final int NEW = 0, SAVE = 1, SAVE_AS = 2, OPEN = 3, REPORT = 4, PICTURE = 5,
		UNDO = 6, REDO = 7, SELECT = 8, CREATE = 9, ABOUT = 10;

	/** The frame started through MainFrame.main, the sample opened in it, on the Timetable tab. */
	public static MainFrame start() throws Exception {
		// The frame is created once and then reused by every test in the JVM.
		if (MainFrame.workbenchRef == null) {
			edt(() -> MainFrame.main(new String[0]));
		}
		MainFrame frame = (MainFrame) MainFrame.workbenchRef;
		edt(() -> tabs().setSelectedIndex(0));
		// Reopening a fresh copy of the sample resets any state left by an earlier test.
		open(sample());
		press(SELECT);
		return frame;
	}

	/** The whole timetable as text: professors, rooms, then semesters down to slots. */
	public static String describe(Root root) {
		StringBuilder ret = new StringBuilder();
		for (Prof prof : root.getProfList().getChildrenList()) {
			ret.append("prof ").append(prof.getInit()).append(' ').append(prof.getBackground()).append('\n');
		}
		for (Room room : root.getRoomList().getChildrenList()) {
			ret.append("room ").append(room.getName()).append(' ').append(room.getBackground()).append('\n');
		}
		for (Sems sems : root.getSemsList().getChildrenList()) {
			ret.append("sems ").append(sems.getName()).append(' ').append(sems.getBackground()).append('\n');
			for (Cour cour : sems.getCourList().getChildrenList()) {
				ret.append(" cour ").append(cour.getName()).append('\n');
				for (Sect sect : cour.getSectList().getChildrenList()) {
					ret.append("  sect ").append(sect.getNumb()).append(' ')
						.append(sect.getProf() == null ? null : sect.getProf().getInit()).append('\n');
					for (Slot slot : sect.getSlotList().getChildrenList()) {
						ret.append("   slot ").append(slot.getDay()).append(' ').append(slot.getBeg()).append('-')
							.append(slot.getEnd()).append(' ').append(slot.getRoom() == null ? null : slot.getRoom().getName())
							.append(' ').append(slot.getType()).append('\n');
					}
				}
			}
		}
		return ret.toString();
	}

	public static File sample() throws Exception {
		// The test opens a temporary copy, so Save can never alter the class-path resource.
		File file = File.createTempFile("sample", ".xml");
		try (InputStream is = Gui.class.getResourceAsStream("/sample.xml")) {
			Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	public static void open(File file) throws Exception {
		// OPEN blocks in a modal chooser, so the click is not awaited until choose() has approved
		// a file.
		FutureTask<Void> done = later(() -> button(OPEN).doClick());
		choose(file);
		done.get(20, TimeUnit.SECONDS);
	}

	public static void press(int button) throws Exception {
		edt(() -> button(button).doClick());
	}

	public static AbstractButton button(int index) {
		// The first toolbar found, depth first. The button index then counts its buttons in that
		// same order.
		JToolBar toolBar = all(MainFrame.workbenchRef, JToolBar.class).get(0);
		return all(toolBar, AbstractButton.class).get(index);
	}

	public static MainPanel mainPanel() {
		return all(MainFrame.workbenchRef, MainPanel.class).get(0);
	}

	public static Root root() {
		return mainPanel().getRoot();
	}

	public static JTabbedPane tabs() {
		return all(MainFrame.workbenchRef, JTabbedPane.class).get(0);
	}

	public static <T extends BaseTreePanel> T treePanel(Class<T> clazz) {
		return all(MainFrame.workbenchRef, clazz).get(0);
	}

	/** The user objects of a tree panel's nodes, depth first. */
	public static List<Object> treeObjects(BaseTreePanel panel) throws Exception {
		return edt(() -> {
			List<Object> ret = new ArrayList<Object>();
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) tree(panel).getModel().getRoot();
			for (java.util.Enumeration<?> e = rootNode.preorderEnumeration(); e.hasMoreElements();) {
				ret.add(((DefaultMutableTreeNode) e.nextElement()).getUserObject());
			}
			return ret;
		});
	}

	public static CheckBoxTree tree(BaseTreePanel panel) {
		return all(panel, CheckBoxTree.class).get(0);
	}

	public static TreePath pathOf(BaseTreePanel panel, Object model) throws Exception {
		return edt(() -> {
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) tree(panel).getModel().getRoot();
			for (java.util.Enumeration<?> e = rootNode.preorderEnumeration(); e.hasMoreElements();) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
				if (node.getUserObject() == model) {
					return new TreePath(node.getPath());
				}
			}
			throw new AssertionError("no node for " + model);
		});
	}

	/** Selects the panel's tab, then the node in its tree. */
	public static void selectNode(BaseTreePanel panel, Object model) throws Exception {
		TreePath path = pathOf(panel, model);
		edt(() -> {
			tabs().setSelectedComponent(panel);
			tree(panel).setSelectionPath(path);
		});
	}

	/** Presses the add (0), edit (1) or delete (2) button above a tree; a dialog may open. */
	public static FutureTask<Void> treeButton(BaseTreePanel panel, int index) {
		return later(() -> all(panel, javax.swing.JButton.class).get(index).doClick());
	}

	/** Right-clicks a node in its tab and chooses a menu item; a dialog may open. */
	public static FutureTask<Void> treeMenu(BaseTreePanel panel, Object model, String item) throws Exception {
		TreePath path = pathOf(panel, model);
		edt(() -> {
			tabs().setSelectedComponent(panel);
			CheckBoxTree tree = tree(panel);
			tree.scrollPathToVisible(path);
			java.awt.Rectangle r = tree.getPathBounds(path);
			Point p = new Point(r.x + r.width - 5, r.y + r.height / 2);
			tree.dispatchEvent(mouse(tree, MouseEvent.MOUSE_PRESSED, p, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3, true));
		});
		// The click goes through later() because the chosen item may open a modal dialog.
		return later(menuItem(item)::doClick);
	}

	/** The item of the showing popup menu; the menu is closed as a click on the item does. */
	public static JMenuItem menuItem(String text) throws Exception {
		return edt(() -> {
			for (Window window : Window.getWindows()) {
				for (JPopupMenu menu : all(window, JPopupMenu.class)) {
					if (menu.isShowing()) {
						for (JMenuItem item : all(menu, JMenuItem.class)) {
							if (text.equals(item.getText())) {
								menu.setVisible(false);
								return item;
							}
						}
					}
				}
			}
			throw new AssertionError("no menu item " + text);
		});
	}

	public static <T extends Window> T window(Class<T> clazz) throws Exception {
		return window(clazz, null);
	}

	/** Waits for a showing window of the class, holding a component of the other class if given. */
	public static <T extends Window> T window(Class<T> clazz, Class<? extends Component> holding) throws Exception {
		// The search polls for up to 20 seconds. Each check runs on the event thread, and the
		// sleep happens off it.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			T found = edt(() -> {
				for (Window window : Window.getWindows()) {
					if (clazz.isInstance(window) && window.isShowing()
							&& (holding == null || !all(window, holding).isEmpty())) {
						return clazz.cast(window);
					}
				}
				return null;
			});
			if (found != null) {
				return found;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window " + clazz.getSimpleName());
	}

	/** Approves the showing file chooser with the file. */
	public static void choose(File file) throws Exception {
		// This matches any showing window that holds a JFileChooser, whatever the window's class.
		JFileChooser chooser = all(window(Window.class, JFileChooser.class), JFileChooser.class).get(0);
		edt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Closes the showing message box and returns its message. */
	public static String message() throws Exception {
		JOptionPane pane = all(window(Window.class, JOptionPane.class), JOptionPane.class).get(0);
		String ret = String.valueOf(pane.getMessage());
		// The button is clicked through later() so that control returns to the code the box was
		// blocking, without this method waiting on it.
		later(all(pane, AbstractButton.class).get(0)::doClick);
		return ret;
	}

	public static void click(Container container, String text) throws Exception {
		for (AbstractButton button : all(container, AbstractButton.class)) {
			if (text.equals(button.getText())) {
				// The click goes through later() because the button may close a modal dialog or
				// open another one.
				later(button::doClick);
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Types into the index-th text field of a dialog. */
	public static void type(Container container, int index, String text) throws Exception {
		edt(() -> all(container, JTextField.class).get(index).setText(text));
	}

	/** Chooses the item of the index-th combo box of a dialog. */
	public static void select(Container container, int index, String label) throws Exception {
		select(all(container, JComboBox.class).get(index), label);
	}

	public static void select(JComboBox<?> combo, String label) throws Exception {
		edt(() -> {
			for (int i = 0; i < combo.getItemCount(); i++) {
				if (label.equals(String.valueOf(combo.getItemAt(i)))) {
					combo.setSelectedIndex(i);
					return;
				}
			}
			throw new AssertionError("no item " + label);
		});
	}

	/** Lays out and paints the grid at the panel's size, as the screen does. */
	public static BufferedImage paint() throws Exception {
		return edt(() -> {
			MainPanel panel = mainPanel();
			// The image has the panel's current size, so rectangles and pixel positions match the
			// on-screen layout.
			BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
			panel.paint(image.createGraphics());
			return image;
		});
	}

	public static Point center(Rect rect) {
		return new Point(rect.x + rect.w / 2, rect.y + rect.h / 2);
	}

	public static Point hour(String day, String beg, String end) {
		return center(root().getHourModel().findHour(day, beg, end).getRect());
	}

	/** Press, drag and release with the left button on the grid; the release may open a dialog. */
	public static FutureTask<Void> drag(Point from, Point to) throws Exception {
		MainPanel panel = mainPanel();
		// Press and drag are awaited. The release goes through later() because the drop can open a
		// modal dialog.
		edt(() -> panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_PRESSED, from, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1, false)));
		edt(() -> panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_DRAGGED, to, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.NOBUTTON, false)));
		return later(() -> panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_RELEASED, to, 0, MouseEvent.BUTTON1, false)));
	}

	/** Right-clicks the grid and chooses a menu item; a dialog may open. */
	public static FutureTask<Void> gridMenu(Point at, String item) throws Exception {
		MainPanel panel = mainPanel();
		// The press carries the popup-trigger flag, and the menu is then looked up among the
		// showing popups.
		edt(() -> panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_PRESSED, at, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3, true)));
		edt(() -> panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_RELEASED, at, 0, MouseEvent.BUTTON3, false)));
		return later(menuItem(item)::doClick);
	}

	private static MouseEvent mouse(Component source, int id, Point p, int modifiers, int button, boolean popup) {
		// Always a single click, timed now.
		return new MouseEvent(source, id, System.currentTimeMillis(), modifiers, p.x, p.y, 1, popup, button);
	}

	/**
	 * This walks depth first and includes the component itself if it matches. The result order is
	 * what index-based lookups depend on.
	 */
	public static <T> List<T> all(Component component, Class<T> clazz) {
		List<T> ret = new ArrayList<T>();
		if (clazz.isInstance(component)) {
			ret.add(clazz.cast(component));
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				ret.addAll(all(child, clazz));
			}
		}
		return ret;
	}

	/** Runs on the event thread and waits for it. */
	public static void edt(Runnable runnable) throws Exception {
		edt(() -> {
			runnable.run();
			return null;
		});
	}

	/**
	 * Must not be called on the event thread: the task would queue behind the caller and the get
	 * would time out after 20 seconds.
	 */
	public static <T> T edt(Callable<T> callable) throws Exception {
		FutureTask<T> task = new FutureTask<T>(callable);
		SwingUtilities.invokeLater(task);
		try {
			return task.get(20, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// A checked or runtime cause is rethrown as itself. An Error cause, such as an
			// AssertionError, stays wrapped in the ExecutionException.
			throw (Exception) (e.getCause() instanceof Exception ? e.getCause() : e);
		}
	}

	/** Runs on the event thread without waiting, for what opens a modal dialog. */
	public static FutureTask<Void> later(Runnable runnable) {
		// Any failure surfaces only when the caller calls get on the returned task.
		FutureTask<Void> task = new FutureTask<Void>(runnable, null);
		SwingUtilities.invokeLater(task);
		return task;
	}
}
