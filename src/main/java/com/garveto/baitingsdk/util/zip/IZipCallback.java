package com.garveto.baitingsdk.util.zip;

/**
 * Progress of an unzip, on the main thread: onStart, onProgress with 0..100, then onFinish.
 */
public interface IZipCallback {
    void onStart();

    void onProgress(int progress);

    void onFinish(boolean success);
}
