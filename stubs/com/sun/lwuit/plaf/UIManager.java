/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. Keeps the theme's properties; drawing with them is a renderer's work.
 */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {
    private static final UIManager INSTANCE = new UIManager();
    private Hashtable themeProps = new Hashtable();

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public void setThemeProps(Hashtable themeProps) {
        this.themeProps = themeProps;
    }
}
