package org.velvario.utils;

import java.awt.Component;

/**
 * Width and height helpers for components.
 */
public class Hwh {

	public static int getW(Component component) {
		return component.getWidth();
	}

	public static int getH(Component component) {
		return component.getHeight();
	}
}
