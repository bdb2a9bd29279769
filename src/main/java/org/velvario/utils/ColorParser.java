package org.velvario.utils;

import java.awt.Color;

/**
 * Converts colours to and from the "#rrggbb" text of the XML back attributes.
 */
public class ColorParser {

	public static Color parse(String text) {
		// Color.decode also accepts "0x" and octal forms, and throws NumberFormatException on text
		// it cannot parse.
		return Color.decode(text);
	}

	public static String toString(Color color) {
		// The mask drops alpha and %06x zero-pads, so Color(255, 127, 14) gives "#ff7f0e" and
		// Color(0, 0, 14) gives "#00000e".
		return String.format("#%06x", color.getRGB() & 0xffffff);
	}
}
