package com.garveto.baitingsdk.download.listener;

import com.garveto.baitingsdk.download.db.entity.DownloadInfo;

/**
 * Hears of a download task on the main thread. The user tag lets the listener find what it
 * updates, e.g. a list row.
 */
public abstract class DownloadListener {

    private Object userTag;

    /**
     * The state or the bytes downloaded changed.
     */
    public abstract void onProgress(DownloadInfo downloadInfo);

    /**
     * The file is complete (for a section: encrypted and in the book and section tables).
     */
    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);

    public Object getUserTag() {
        return userTag;
    }

    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }
}
