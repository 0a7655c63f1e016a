/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. A text area is an lcdui TextField; its rows and columns are a renderer's
 * work and are not used here.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Item;

public class TextArea extends Component {
    public static final int DECIMAL = javax.microedition.lcdui.TextField.DECIMAL;
    private static final int MAX_SIZE = 256;
    /** The text kept while the area is not editable; null while it is. */
    private String readOnlyText;

    public TextArea(String text, int rows, int columns) {
        super(new javax.microedition.lcdui.TextField(null, text, MAX_SIZE, javax.microedition.lcdui.TextField.ANY));
    }

    public void setEditable(boolean editable) {
        readOnlyText = editable ? null : field().getString();
    }

    /** MicroEmulator's TextField ignores UNEDITABLE, so a change the user makes is undone here. */
    void itemChanged(Item changed) {
        if (changed == item && readOnlyText != null) {
            field().setString(readOnlyText);
        }
    }

    javax.microedition.lcdui.TextField field() {
        return (javax.microedition.lcdui.TextField) item;
    }
}
