/*
 * Combo box model whose items pair a label with a data value, so callers select and read by value
 * rather than by label.
 */
package org.velvario.timetable.ui.edit;

import com.minotauro.cleda.util.LabelValueBean;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

public class LabelValueBeanComboBoxModel<T> extends DefaultComboBoxModel<LabelValueBean<T>> {

	public void setSelectedData(T data) {
		LabelValueBean<T>         curLVB;

		// A linear scan where the first item whose value equals data wins; if none matches, the
		// selection is left unchanged.
		for (int i = 0; i < getSize(); i++) {
			curLVB = getElementAt(i);
			if (data.equals(curLVB.getValue())) {
				setSelectedItem(curLVB);
				break;
			}
		}
	}

	public T getSelectedData() {
		LabelValueBean<T>         curLVB;

		// The cast is unchecked, but every element is added as a LabelValueBean.
		curLVB = (LabelValueBean<T>)getSelectedItem();
		return curLVB.getValue();
	}

	public void add(String label, T data) {
		addElement(new LabelValueBean<T>(label, data));
	}

	public void addAll(List<T> dataList, LabelGetter<T> labelGetter) {
		for (T data : dataList) {
			addElement(new LabelValueBean<T>(labelGetter.getLabel(data), data));
		}
	}
}
