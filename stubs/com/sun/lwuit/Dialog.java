/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. A dialog is an lcdui Alert; show returns at once, and the screen that was
 * current (or the Form shown while the dialog is up) comes back when the user dismisses it.
 * The dialog's type, icon and transition are a renderer's work and are not used here.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Alert;

import com.sun.lwuit.animations.Transition;

public class Dialog {
    public static final int TYPE_INFO = 3;

    /**
     * LWUIT's show blocks and returns true for OK; this one returns nothing.
     */
    public static void show(String title, String text, String okText, String cancelText) {
        Alert alert = new Alert(title, text, null, null);
        alert.addCommand(new javax.microedition.lcdui.Command(okText, javax.microedition.lcdui.Command.OK, 1));
        if (cancelText != null) {
            alert.addCommand(new javax.microedition.lcdui.Command(cancelText, javax.microedition.lcdui.Command.CANCEL, 2));
        }
        Display.showDialog(alert, 0);
    }

    public static void show(String title, String text, Command defaultCommand, Command[] cmds, int type,
            Image icon, long timeout, Transition transition) {
        Alert alert = new Alert(title, text, null, null);
        for (int i = 0; i < cmds.length; i++) {
            alert.addCommand(new javax.microedition.lcdui.Command(cmds[i].name,
                    cmds[i] == defaultCommand ? javax.microedition.lcdui.Command.OK : javax.microedition.lcdui.Command.SCREEN, i + 1));
        }
        Display.showDialog(alert, timeout);
    }
}
