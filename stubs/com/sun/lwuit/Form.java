/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. A Form is an lcdui Form: its components are its items, its commands are
 * soft-key commands, and the user's changes reach the components through its ItemStateListener.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.List;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionListener;

public class Form extends Container {
    private final javax.microedition.lcdui.Form screen;
    /**
     * This form's Commands in the order added, and the host's commands that show them. The host
     * has two soft keys: past two commands, the first keeps its key and the others go into this
     * form's own menu. (MicroEmulator's own menu can run its first entry instead of the chosen
     * one: it reads the choice after the form is back and has rebuilt that menu.)
     */
    private final Vector commands = new Vector();
    private final Vector hostCommands = new Vector();
    private final javax.microedition.lcdui.Command openMenu = new javax.microedition.lcdui.Command("Menu",
            javax.microedition.lcdui.Command.SCREEN, 0);
    private final List menu = new List("Menu", List.IMPLICIT);
    private final Vector commandListeners = new Vector();
    private Transition transitionIn;
    private Transition transitionOut;
    private int tintColor;

    public Form(String title) {
        screen = new javax.microedition.lcdui.Form(title);
        screen.setItemStateListener(new ItemStateListener() {
            public void itemStateChanged(Item item) {
                itemChanged(item);
            }
        });
        screen.setCommandListener(new CommandListener() {
            public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
                if (c == openMenu) {
                    menu.setSelectedIndex(0, true);
                    Display.show(menu);
                } else {
                    fire(commandListeners, commands.elementAt(hostCommands.indexOf(c)));
                }
            }
        });
        final javax.microedition.lcdui.Command back = new javax.microedition.lcdui.Command("Back",
                javax.microedition.lcdui.Command.BACK, 1);
        menu.addCommand(back);
        menu.addCommand(new javax.microedition.lcdui.Command("Select", javax.microedition.lcdui.Command.OK, 1));
        menu.setCommandListener(new CommandListener() {
            public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
                Object chosen = c == back ? null : commands.elementAt(menu.getSelectedIndex() + 1);
                Display.show(screen);
                if (chosen != null) {
                    fire(commandListeners, chosen);
                }
            }
        });
    }

    /**
     * Takes off the host's form the items that are gone and inserts the new ones in their places;
     * the items that stay keep their places, and the one the user is on keeps the focus.
     */
    void layoutChanged() {
        Vector items = new Vector();
        addItemsTo(items);
        for (int i = screen.size() - 1; i >= 0; i--) {
            if (!items.contains(screen.get(i))) {
                screen.delete(i);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (i == screen.size() || screen.get(i) != items.elementAt(i)) {
                screen.insert(i, (Item) items.elementAt(i));
            }
        }
    }

    public void addCommand(Command cmd) {
        if (commands.size() == 2) {
            javax.microedition.lcdui.Command second = (javax.microedition.lcdui.Command) hostCommands.elementAt(1);
            screen.removeCommand(second);
            screen.addCommand(openMenu);
            menu.append(second.getLabel(), null);
        }
        javax.microedition.lcdui.Command c = new javax.microedition.lcdui.Command(cmd.name,
                javax.microedition.lcdui.Command.SCREEN, commands.size() + 1);
        commands.addElement(cmd);
        hostCommands.addElement(c);
        if (commands.size() <= 2) {
            screen.addCommand(c);
        } else {
            menu.append(cmd.name, null);
        }
    }

    public void addCommandListener(ActionListener listener) {
        commandListeners.addElement(listener);
    }

    public void show() {
        Display.show(screen);
    }

    public void setTransitionInAnimator(Transition transition) {
        transitionIn = transition;
    }

    public void setTransitionOutAnimator(Transition transition) {
        transitionOut = transition;
    }

    /**
     * LWUIT tints the form with this colour while a dialog covers it; here it is only kept.
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }
}
