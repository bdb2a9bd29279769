/*
 * Gives a list's first and last valid indexes.
 */
package org.velvario.utils;

import java.util.List;

public class ListUtils {

	public static int beg(List<?> list) {
		return 0;
	}
	public static int end(List<?> list) {
		// An empty list yields -1, below beg's 0.
		return list.size()-1;
	}
}
