package com.garveto.hdbaiting.entity;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * An image handed to the image preview: its address and the screen bounds of the thumbnail it
 * opens from (an empty Rect when the thumbnail is off screen).
 */
public class UserViewInfo implements IThumbViewInfo {
    private String url;
    private Rect mBounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }
}
