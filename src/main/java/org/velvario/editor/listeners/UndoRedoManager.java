/*
 * Single shared command history built from two lists used as stacks. execute runs a new command
 * and pushes it onto the undo list. undo reverts the command it removes there and moves it to the
 * redo list, and redo reapplies it and moves it back. Each successful step fires a CommandEvent. A
 * refused command or an empty stack does nothing and fires nothing.
 */
package org.velvario.editor.listeners;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.EventListenerList;

import org.velvario.utils.ListUtils;

public class UndoRedoManager {

    // Manager is a singleton
    private static final UndoRedoManager instance = new UndoRedoManager();

    public static UndoRedoManager getInstance() {
        return instance;
    }

    private EventListenerList eventListenerList;
    private CommandListenerProxy commandListenerProxy;
    private List<Command> undoList;
    private List<Command> redoList;

    private UndoRedoManager() {
        eventListenerList = new EventListenerList();
        commandListenerProxy = new CommandListenerProxy(eventListenerList);
        undoList = new ArrayList<Command>();
        redoList = new ArrayList<Command>();
    }

    /**
     * Clearing redo first drops the undone branch: after doing A and B and undoing B, executing C
     * leaves undo [A, C] and redo empty. If redoCommand throws, the redo list is already cleared
     * and the command is not recorded.
     */
    public void execute(Command command) {
        if (!command.canExecute()) {
            return;
        }
        redoList.clear();
        command.redoCommand();
        undoList.add(command);
        commandListenerProxy.fireCommandEvent(new CommandEvent(this, command));
    }

    public void undo() {
        if (undoList.isEmpty()) {
            return;
        }
        // Takes the command at the index ListUtils.end gives, reverts it, and keeps it so redo can
        // reapply it.
        Command command = undoList.remove(ListUtils.end(undoList));
        command.undoCommand();
        redoList.add(command);
        commandListenerProxy.fireCommandEvent(new CommandEvent(this, command));
    }

    public void redo() {
        if (redoList.isEmpty()) {
            return;
        }
        Command command = redoList.remove(ListUtils.end(redoList));
        command.redoCommand();
        undoList.add(command);
        commandListenerProxy.fireCommandEvent(new CommandEvent(this, command));
    }

    public CommandListenerProxy getCommandListenerProxy() {
        return commandListenerProxy;
    }

}
