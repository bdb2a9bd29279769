package org.velvario.utils;

import java.util.List;

public class ListUtils {

	public static int beg(List<?> traj) {
		return 0;
	}
	/**
	 * Last valid index; an empty list yields -1, below beg.
	 */
	public static int end(List<?> traj) {
		return traj.size()-1;
	}
}
