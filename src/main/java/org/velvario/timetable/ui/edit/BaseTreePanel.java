/*
 * Shows a timetable model as a check-box tree and keeps the tree in step with that model. setRoot
 * listens to the Root for structure and model changes, then builds the whole tree with a
 * TreeBuilderVisitor run by a ModelProcessor. After that, addChild, delChild and reparent patch
 * single branches, and modelChanged repaints one node. nodesByModel is the state shared with every
 * visitor this class creates: it maps each model object to its node, so events that name a model
 * can find the node to change. Row selection is mirrored into the SelectionManager, ticking or
 * unticking a box sets the model's visible flag, and subclasses fill in the toolbar actions and
 * right-click menu through the empty protected hooks.
 */
package org.velvario.timetable.ui.edit;

import com.jidesoft.swing.CheckBoxTree;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.velvario.editor.listeners.SelectionManager;
import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.base.ModelChangeEvent;
import org.velvario.timetable.ui.model.base.ModelChangeListener;
import org.velvario.timetable.ui.model.base.Parent;
import org.velvario.timetable.ui.model.base.StructureChangeEvent;
import org.velvario.timetable.ui.model.base.StructureChangeListener;
import org.velvario.timetable.ui.model.timetable.DisplayMode;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.visitor.ModelProcessor;
import org.velvario.utils.ImageCache;

public class BaseTreePanel extends JPanel implements StructureChangeListener, ModelChangeListener, DisplayModeProvider {

	/**
	 * Maps a model object to the node that shows it; visitors add entries and delNodesRec removes
	 * them. A model filtered out by displayMode has no entry, which is why the event handlers
	 * check for null.
	 */
	protected Map<BaseModel, RootTreeNode>nodesByModel = new HashMap<BaseModel, RootTreeNode>();

	/**
	 * Set only in the constructor; every visitor this panel creates gets it, so it decides which
	 * kinds of model appear in the tree.
	 */
	private DisplayMode                   displayMode;
	protected CheckBoxTree                tree;
	protected Root                        root;

	public BaseTreePanel(DisplayMode pDisplayMode) {
		this.displayMode = pDisplayMode;

		setLayout(new BorderLayout());
		// Runs before the tree is created, so an override must not use the tree field here.
		initActions();
		add(initTopPanel(), BorderLayout.NORTH);

		tree = new CheckBoxTree();
		JScrollPane scrollPane;
		scrollPane = new JScrollPane();
		scrollPane.setViewportView(tree);
		add(scrollPane, BorderLayout.CENTER);

		// With single selection, the one path read by getSelectedObject is the whole selection.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setCellRenderer(new ColorTreeCellRenderer());

		// Popups are checked on both press and release because Swing reports the popup trigger on
		// press on some platforms and on release on others.
		tree.addMouseListener(new MouseAdapter() {
			@Override public void mousePressed(MouseEvent evt) {
				BaseTreePanel.this.mousePressed(evt);
			}

			@Override public void mouseReleased(MouseEvent evt) {
				BaseTreePanel.this.mouseReleased(evt);
			}
		});

		tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent evt) {
				BaseTreePanel.this.selectedValueChanged(evt);
			}
		});
		// CheckBoxTree keeps ticked boxes in a second selection model, separate from row
		// selection, so it needs its own listener.
		tree.getCheckBoxTreeSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent evt) {
				BaseTreePanel.this.checkBoxValueChanged(evt);
			}
		});
	}

	private JPanel initTopPanel() {
		JPanel         ret;
		JButton        btnAdd;
		JButton        btnEdt;
		JButton        btnDel;

		ret = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
		btnAdd = new JButton(new ImageIcon(ImageCache.getInstance().getImage("images/16x16_create.png")));
		// A zero margin keeps each button about the size of its 16x16 icon.
		btnAdd.setMargin(new Insets(0, 0, 0, 0));
		btnAdd.addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent e) {
				BaseTreePanel.this.btnCreateClicked();
			}
		});
		ret.add(btnAdd);
		btnEdt = new JButton(new ImageIcon(ImageCache.getInstance().getImage("images/16x16_update.png")));
		btnEdt.setMargin(new Insets(0, 0, 0, 0));
		btnEdt.addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent e) {
				BaseTreePanel.this.btnUpdateClicked();
			}
		});
		ret.add(btnEdt);
		btnDel = new JButton(new ImageIcon(ImageCache.getInstance().getImage("images/16x16_delete.png")));
		btnDel.setMargin(new Insets(0, 0, 0, 0));
		btnDel.addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent e) {
				BaseTreePanel.this.btnDeleteClicked();
			}
		});
		ret.add(btnDel);
		return ret;
	}

	/**
	 * Empty hooks that subclasses override to act on the toolbar buttons.
	 */
	protected void btnCreateClicked() {
	}

	protected void btnUpdateClicked() {
	}

	protected void btnDeleteClicked() {
	}

	public void setRoot(Root pRoot) {
		// Unhooks from the previous root first, so events from an old timetable stop reaching this
		// panel; pRoot itself must not be null.
		if (root != null) {
			root.getStructureChangeSupport().delStructureChangeListener(this);
			root.getModelChangeSupport().delModelChangeListener(this);
		}

		root = pRoot;
		root.getStructureChangeSupport().addStructureChangeListener(this);
		root.getModelChangeSupport().addModelChangeListener(this);

		RootTreeNode rootTreeNode = buildRootTreeNode();

		tree.expandPath(new TreePath(rootTreeNode));
		// Adding the root path to the check-box model is reported to checkBoxValueChanged just
		// like a user's tick.
		tree.getCheckBoxTreeSelectionModel().addSelectionPath(new TreePath(rootTreeNode));
	}

	private RootTreeNode buildRootTreeNode() {
		DefaultTreeModel          dtm;
		TreeBuilderVisitor        treeBuilderVisitor;
		ModelProcessor            modelProcessor;

		dtm = (DefaultTreeModel)tree.getModel();
		treeBuilderVisitor = new TreeBuilderVisitor(dtm, nodesByModel, displayMode);
		modelProcessor = new ModelProcessor(treeBuilderVisitor);
		modelProcessor.visit(root);
		// visitRoot installed a new node as the model's root, so reading it back returns the
		// freshly built tree.
		return (RootTreeNode)dtm.getRoot();
	}

	private void mousePressed(MouseEvent evt) {
		if (evt.isPopupTrigger()) popupEvent(evt);
	}

	private void mouseReleased(MouseEvent evt) {
		if (evt.isPopupTrigger()) popupEvent(evt);
	}

	private void popupEvent(MouseEvent evt) {
		JPopupMenu               popupMenu;
		JTree                    tree;
		TreePath                 path;
		RootTreeNode             node;

		// The source is the tree the listener is attached to; this local variable hides the field
		// of the same name.
		tree = (JTree)evt.getSource();
		path = tree.getPathForLocation(evt.getPoint().x, evt.getPoint().y);
		// The path is null when the click falls outside every row, and then no menu is shown.
		if (path == null) return;
		// The clicked row is selected first, so the menu and the SelectionManager both refer to
		// that row.
		tree.setSelectionPath(path);
		node = (RootTreeNode)path.getLastPathComponent();
		popupMenu = createPopupMenuFor(node.getUserObject());
		if (popupMenu != null) popupMenu.show(tree, evt.getPoint().x, evt.getPoint().y);
	}

	protected void initActions() {
	}

	protected JPopupMenu createPopupMenuFor(Object object) {
		// Null means no menu; popupEvent shows nothing in that case.
		return null;
	}

	private void selectedValueChanged(TreeSelectionEvent evt) {
		BaseModel                 data;

		// Clearing and then adding leaves the SelectionManager with at most the single selected
		// model. The event is never read, which lets updateSelectedItems pass null.
		SelectionManager.getInstance().clear();
		data = getSelectedObject();
		if (data != null) SelectionManager.getInstance().add(data);
	}

	private void checkBoxValueChanged(TreeSelectionEvent evt) {
		TreePath[]                treePaths;
		RootTreeNode              lastPathComponent;
		BaseModel                 data;

		// getPaths returns both newly ticked and newly unticked paths; isAddedPath tells them
		// apart.
		treePaths = evt.getPaths();
		for (TreePath treePath:treePaths) {
			lastPathComponent = (RootTreeNode)treePath.getLastPathComponent();
			data = (BaseModel)lastPathComponent.getUserObject();
			// A model already taken out of the timetable: the change comes from its removal.
			if (data.getRoot() == null) continue;
			if (evt.isAddedPath(treePath))
				data.setVisible(true); else
				data.setVisible(false);
		}
	}

	protected BaseModel getSelectedObject() {
		TreePath                  treePath;
		RootTreeNode              lastPathComponent;

		treePath = tree.getSelectionPath();
		// Returns null when no row is selected.
		if (treePath == null) return null;
		lastPathComponent = (RootTreeNode)treePath.getLastPathComponent();
		return (BaseModel)lastPathComponent.getUserObject();
	}

	public void addChild(StructureChangeEvent evt) {
		DefaultTreeModel dtm;
		TreeBuilderVisitor treeBuilderVisitor;
		ModelProcessor modelProcessor;

		// The visitor builds and inserts the nodes, so a child whose type does not match
		// displayMode adds nothing.
		dtm = (DefaultTreeModel)tree.getModel();
		treeBuilderVisitor = new TreeBuilderVisitor(dtm, nodesByModel, displayMode);
		modelProcessor = new ModelProcessor(treeBuilderVisitor);
		// Each visit method finds the parent's node through nodesByModel, so the child's parent
		// must already have a node.
		modelProcessor.visit(evt.getChild());
	}

	public void delChild(StructureChangeEvent evt) {
		RootTreeNode              childTreeNode;
		DefaultTreeModel          dtm;

		childTreeNode = nodesByModel.get(evt.getChild());
		// No node means the child was never shown under this displayMode, so there is nothing to
		// remove.
		if (childTreeNode == null) return;
		dtm = (DefaultTreeModel)tree.getModel();
		dtm.removeNodeFromParent(childTreeNode);
		// The detached node still holds its subtree, so the recursion reaches and unmaps every
		// descendant.
		delNodesRec(childTreeNode);
	}

	private void delNodesRec(RootTreeNode parTreeNode) {
		Enumeration<RootTreeNode> enumeration;
		RootTreeNode chlTreeNode;

		// Each node's user object is its key in the map, so this drops the entry for the node
		// itself before its children.
		nodesByModel.remove(parTreeNode.getUserObject());
		enumeration = parTreeNode.children();
		while (enumeration.hasMoreElements()) {
			chlTreeNode = enumeration.nextElement();
			delNodesRec(chlTreeNode);
		}
	}

	/**
	 * Ignores children that have no node, as delChild does; the insert index comes from the
	 * child's position in the new parent's list.
	 */
	public void reparent(StructureChangeEvent evt) {
		RootTreeNode newParentTreeNode;
		RootTreeNode objectTreeNode;
		DefaultTreeModel dtm;
		TreePath treePath;

		newParentTreeNode = nodesByModel.get(evt.getNewParent());
		objectTreeNode = nodesByModel.get(evt.getChild());
		if (objectTreeNode == null) return;
		dtm = (DefaultTreeModel)tree.getModel();
		dtm.removeNodeFromParent(objectTreeNode);
		// The index is the child's position in the new parent's list, so tree order follows model
		// order; a child at position 2 becomes the third node. getNewParent must be a Parent for
		// the cast to hold.
		dtm.insertNodeInto(objectTreeNode, newParentTreeNode, ((Parent)evt.getNewParent()).indexOf(evt.getChild()));
		treePath = new TreePath(dtm.getPathToRoot(newParentTreeNode));
		// The new parent is expanded so the moved node stays visible.
		tree.expandPath(treePath);
	}

	@Override public void modelChanged(ModelChangeEvent evt) {
		RootTreeNode              childTreeNode;
		DefaultTreeModel          dtm;

		childTreeNode = nodesByModel.get(evt.getModel());
		dtm = (DefaultTreeModel)tree.getModel();
		// nodeChanged makes the tree repaint that one row, so a new display name or colour
		// appears.
		dtm.nodeChanged(childTreeNode);
	}

	@Override public DisplayMode getDisplayMode() {
		return displayMode;
	}

	@Override public void updateSelectedItems() {
		// Reuses the selection handler to publish the current selection again; the null event is
		// never read.
		selectedValueChanged(null);
	}
}
