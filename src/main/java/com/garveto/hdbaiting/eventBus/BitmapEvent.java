/*
 * Holds three values set once in the constructor and read back through getters; none is checked
 * for null.
 */
package com.garveto.hdbaiting.eventBus;

import android.graphics.Bitmap;

/**
 * Title, text and cover for the player notification.
 */
public class BitmapEvent {
    String title;
    String text;
    /**
     * The caller's Bitmap object itself, not a copy.
     */
    Bitmap bitmap;

    public BitmapEvent(String title, String text, Bitmap bitmap) {
        this.title = title;
        this.text = text;
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
