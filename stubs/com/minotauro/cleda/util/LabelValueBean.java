/*
 * Stand-in for the utility library's LabelValueBean, which no registry serves: written for this
 * project from its callers. A label shown to the user paired with the value it stands for.
 */
package com.minotauro.cleda.util;

public class LabelValueBean<T> {

	private final String label;
	private final T value;

	public LabelValueBean(String label, T value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public T getValue() {
		return value;
	}

	// Combo boxes show the label.
	@Override
	public String toString() {
		return label;
	}
}
