package org.velvario.editor.listeners;

import java.util.EventObject;

/**
 * Tells command listeners which command was executed, undone or redone.
 */
public class CommandEvent extends EventObject {

    /**
     * The command this event reports, set only by the constructor and never changed afterwards.
     */
    private Command command;

    public CommandEvent(Object source, Command command) {
        super(source);
        this.command = command;
    }

    public Command getCommand() {
        return command;
    }

}
