package com.fendabex.langrui.entity;

/**
 * Declared order fixes ordinal() and values(): OPT_LEFT is 0, OPT_CENTER is 1 and OPT_RIGHT is 2.
 * Reordering the constants changes all three.
 */
public enum OptType {
    /**Earlier events, including the history of listening**/
    OPT_LEFT,
    /**  Today's list   **/
    OPT_CENTER,
    /** Recent plans **/
    OPT_RIGHT
    ;
}
