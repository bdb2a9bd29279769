/*
 * Implemented by objects that can report a background java.awt.Color.
 */
package org.velvario.timetable.ui.model.base;

import java.awt.Color;

public interface ColorProvider {
    Color getBackground();
}
