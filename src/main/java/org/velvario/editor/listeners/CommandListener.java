/*
 * Callback that CommandListenerProxy calls once for each command event it dispatches.
 */
package org.velvario.editor.listeners;

import java.util.EventListener;

public interface CommandListener extends EventListener {

    void commandFired(CommandEvent evt);

}
