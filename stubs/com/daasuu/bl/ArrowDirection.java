/*
 * Stand-in for BubbleLayout's arrow side (the BubbleLayout library is not served).
 */
package com.daasuu.bl;

public enum ArrowDirection {
    LEFT, RIGHT
}
