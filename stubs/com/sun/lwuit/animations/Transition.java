/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. Transitions keep their settings; nothing animates them here, since that
 * is a renderer's work.
 */
package com.sun.lwuit.animations;

public abstract class Transition {
}
