/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. Only a type here: converter_2 holds and passes images but makes none.
 */
package com.sun.lwuit;

public class Image {
}
