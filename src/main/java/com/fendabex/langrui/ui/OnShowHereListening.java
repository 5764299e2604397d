/*
 * Callback pair for being shown here and for leaving.
 */
package com.fendabex.langrui.ui;

public interface OnShowHereListening {
    void onShowHere();
    void onOutHere();
}
