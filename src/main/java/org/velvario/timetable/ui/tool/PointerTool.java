package org.velvario.timetable.ui.tool;

import org.velvario.editor.tool.Tool;

/**
 * Marker type selected as the current tool.
 */
public class PointerTool implements Tool
{
  // no fields, no methods
}
