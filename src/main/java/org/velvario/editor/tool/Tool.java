/*
 * Declares a marker type with no members.
 */
package org.velvario.editor.tool;

public interface Tool {
}
