/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. Tells whether the host has the JSR-184 (M3G) classes.
 */
package com.sun.lwuit;

public class M3G {
    public static boolean isM3GSupported() {
        try {
            Class.forName("javax.microedition.m3g.Graphics3D");
            return true;
        } catch (Throwable notThere) {
            return false;
        }
    }
}
