/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. Binds to the MIDlet's lcdui Display and decides which screen is current
 * while a Dialog is up.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Display {
    private static javax.microedition.lcdui.Display host;
    /** The screen last made current, the dialog that is up, and the screen that comes after it. */
    private static Displayable current;
    private static Alert dialog;
    private static Displayable afterDialog;

    public static void init(Object midlet) {
        host = javax.microedition.lcdui.Display.getDisplay((MIDlet) midlet);
    }

    /** Makes a screen current, or, while a dialog is up, the screen that comes after it. */
    static synchronized void show(Displayable screen) {
        if (dialog != null) {
            afterDialog = screen;
        } else {
            current = screen;
            host.setCurrent(screen);
        }
    }

    /** Shows a dialog without blocking; any of its commands dismisses it. */
    static synchronized void showDialog(Alert alert, long timeout) {
        if (dialog == null) {
            afterDialog = current;
        }
        dialog = alert;
        alert.setTimeout(timeout == 0 ? Alert.FOREVER : (int) timeout);
        alert.setCommandListener(new CommandListener() {
            public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
                synchronized (Display.class) {
                    if (d == dialog) {
                        dialog = null;
                        show(afterDialog);
                    }
                }
            }
        });
        host.setCurrent(alert);
    }
}
