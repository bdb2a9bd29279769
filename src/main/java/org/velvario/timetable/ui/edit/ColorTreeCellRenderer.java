/*
 * Draws each tree row as a new panel that holds the model's display name, led by a 14x14 colour
 * swatch when the model is a ColorProvider. The row's colours come from the look-and-feel's tree
 * selection or text colours, depending on whether the row is selected.
 */
package org.velvario.timetable.ui.edit;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.velvario.timetable.ui.model.base.BaseModel;
import org.velvario.timetable.ui.model.base.ColorProvider;

public class ColorTreeCellRenderer extends DefaultTreeCellRenderer {

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		RootTreeNode              timeTableTreeNode;

		// Every value must be a RootTreeNode that holds a BaseModel, or these casts throw
		// ClassCastException.
		timeTableTreeNode = (RootTreeNode)value;
		return getTreeCellRendererComponentFor((BaseModel)timeTableTreeNode.getUserObject(), selected);
	}

	private Component getTreeCellRendererComponentFor(BaseModel baseModel, boolean selected) {
		JPanel                    ret;

		ret = new JPanel(new FlowLayout());
		if (baseModel instanceof ColorProvider) {
			ColorProvider         colorProvider = (ColorProvider)baseModel;
			JLabel                lblColor;

			lblColor = new JLabel();
			// Preferred, minimum and maximum are all set, so the layout keeps the swatch at
			// exactly 14x14.
			lblColor.setPreferredSize(new Dimension(14, 14));
			lblColor.setMinimumSize(new Dimension(14, 14));
			lblColor.setMaximumSize(new Dimension(14, 14));
			lblColor.setBackground(colorProvider.getBackground());
			// A label is transparent by default; without setOpaque its background colour would not
			// be painted.
			lblColor.setOpaque(true);
			ret.add(lblColor);
		}
		ret.add(new JLabel(baseModel.getDisplayName()));
		setBackgroundAndForegroundFor(ret, selected);
		return ret;
	}

	private void setBackgroundAndForegroundFor(JComponent component, boolean selected) {
		UIDefaults                defaults;

		defaults = UIManager.getDefaults();
		if (selected) {
			component.setBackground(defaults.getColor("Tree.selectionBackground"));
			component.setForeground(defaults.getColor("Tree.selectionForeground"));
			component.setOpaque(true);
		} else {
			component.setBackground(defaults.getColor("Tree.textBackground"));
			component.setForeground(defaults.getColor("Tree.textForeground"));
			// Unselected rows stay transparent, so the tree's own background shows through.
			component.setOpaque(false);
		}
	}
}
