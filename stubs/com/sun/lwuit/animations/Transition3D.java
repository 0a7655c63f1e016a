/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. A cube transition that keeps its settings; nothing animates it here.
 */
package com.sun.lwuit.animations;

public class Transition3D extends Transition {
    private final int duration;
    private final boolean rotateRight;

    private Transition3D(int duration, boolean rotateRight) {
        this.duration = duration;
        this.rotateRight = rotateRight;
    }

    public static Transition3D createCube(int duration, boolean rotateRight) {
        return new Transition3D(duration, rotateRight);
    }
}
