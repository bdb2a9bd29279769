/*
 * Implements Tool with no members, so only its type distinguishes it.
 */
package org.velvario.timetable.ui.tool;

import org.velvario.editor.tool.Tool;

public class AddTool implements Tool
{

}
