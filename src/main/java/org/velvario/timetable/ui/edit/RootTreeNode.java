/*
 * A tree node that wraps a model object and shows the model's display name as its text.
 */
package org.velvario.timetable.ui.edit;

import javax.swing.tree.DefaultMutableTreeNode;

import org.velvario.timetable.ui.model.base.BaseModel;

public class RootTreeNode extends DefaultMutableTreeNode {

	public RootTreeNode(Object userObject) {
		this.userObject = userObject;
	}

	@Override
	public String toString() {
		// The user object must be a BaseModel.
		return ((BaseModel)userObject).getDisplayName();
	}
}
