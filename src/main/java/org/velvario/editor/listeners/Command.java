/*
 * Defines a reversible action; UndoRedoManager checks canExecute, applies it with redoCommand and
 * reverts it with undoCommand.
 */
package org.velvario.editor.listeners;

public interface Command {

    void redoCommand();

    void undoCommand();

    boolean canExecute();

}
