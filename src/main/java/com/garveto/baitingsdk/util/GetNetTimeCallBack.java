package com.garveto.baitingsdk.util;

/**
 * Receives the time TimeHelper.getNetTime found, in milliseconds, on the main thread.
 */
public interface GetNetTimeCallBack {
    void setTime(long curentTime);
}
