/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. The source of the event is a Command or the component the user changed.
 */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {
    private final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    /** The command pressed, or null when the event comes from a component. */
    public Command getCommand() {
        return source instanceof Command ? (Command) source : null;
    }
}
