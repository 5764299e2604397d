/*
 * Four constants. Reordering them changes their ordinal values and the order of values().
 */
package com.garveto.hdbaiting.entity;

public enum OptType {
    OPT_LEFT,
    OPT_CENTER,
    OPT_RIGHT,
    OPT_RIGHT2
}
