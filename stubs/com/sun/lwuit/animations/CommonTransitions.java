/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. A slide transition that keeps its settings; nothing animates it here.
 */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {
    public static final int SLIDE_VERTICAL = 1;
    private final int type;
    private final boolean forward;
    private final int duration;

    private CommonTransitions(int type, boolean forward, int duration) {
        this.type = type;
        this.forward = forward;
        this.duration = duration;
    }

    public static CommonTransitions createSlide(int type, boolean forward, int duration) {
        return new CommonTransitions(type, forward, duration);
    }
}
