/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. A label is an lcdui StringItem.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.StringItem;

public class Label extends Component {
    public Label(String text) {
        super(new StringItem(null, text));
    }

    public void setText(String text) {
        ((StringItem) item).setText(text);
    }

    public void setAlignment(int align) {
        item.setLayout(align);
    }
}
