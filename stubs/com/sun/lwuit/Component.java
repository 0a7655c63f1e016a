/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. A component is shown by an item of the host's MIDP user interface.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Item;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

public class Component {
    public static final int LEFT = Item.LAYOUT_LEFT;
    public static final int CENTER = Item.LAYOUT_CENTER;

    /** The host's item that shows this component; a Container has none. */
    final Item item;
    /** Where the component stands in its container, in reading order of the table's cells. */
    int order;

    Component(Item item) {
        this.item = item;
    }

    /** Adds the items that show this component to the list. */
    void addItemsTo(Vector items) {
        items.addElement(item);
    }

    /** Told of each item the user changed on the host's form. */
    void itemChanged(Item changed) {
    }

    /** Hands one ActionEvent from the source to each of the listeners. */
    static void fire(Vector listeners, Object source) {
        ActionEvent evt = new ActionEvent(source);
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(evt);
        }
    }
}
