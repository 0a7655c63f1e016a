/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. Keeps its components in the order of their TableLayout cells.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Item;

import com.sun.lwuit.table.TableLayout;

public class Container extends Component {
    private final Vector components = new Vector();
    private TableLayout layout;

    public Container() {
        super(null);
    }

    public void setLayout(TableLayout layout) {
        this.layout = layout;
    }

    /** Adds the component after all cells of the table. */
    public void addComponent(Component cmp) {
        // LWUIT's TableLayout puts a component without a constraint in the next free cell instead.
        addComponent(null, cmp);
    }

    public void addComponent(TableLayout.Constraint constraint, Component cmp) {
        cmp.order = constraint == null ? Integer.MAX_VALUE : constraint.order();
        int i = components.size();
        while (i > 0 && ((Component) components.elementAt(i - 1)).order > cmp.order) {
            i--;
        }
        components.insertElementAt(cmp, i);
        layoutChanged();
    }

    public void removeComponent(Component cmp) {
        if (components.removeElement(cmp)) {
            layoutChanged();
        }
    }

    /** A Form brings the host's form in step; a plain Container has no screen of its own. */
    void layoutChanged() {
    }

    void addItemsTo(Vector items) {
        for (int i = 0; i < components.size(); i++) {
            ((Component) components.elementAt(i)).addItemsTo(items);
        }
    }

    void itemChanged(Item changed) {
        for (int i = 0; i < components.size(); i++) {
            ((Component) components.elementAt(i)).itemChanged(changed);
        }
    }
}
