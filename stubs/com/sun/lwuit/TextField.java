/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. Each change the user makes on the host's form reaches the action
 * listeners; setText from code tells them nothing.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Item;

import com.sun.lwuit.events.ActionListener;

public class TextField extends TextArea {
    private final Vector actionListeners = new Vector();
    private String[] inputModeOrder;

    public TextField() {
        super("", 1, 20);
    }

    public void setConstraint(int constraint) {
        field().setConstraints(constraint);
    }

    /**
     * Kept only; LWUIT toggles input modes in this order.
     */
    public void setInputModeOrder(String[] order) {
        inputModeOrder = order;
    }

    public String getText() {
        return field().getString();
    }

    public void setText(String text) {
        field().setString(text);
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.addElement(listener);
    }

    void itemChanged(Item changed) {
        if (changed == item) {
            fire(actionListeners, this);
        }
    }
}
