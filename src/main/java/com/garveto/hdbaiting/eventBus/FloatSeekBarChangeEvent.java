/*
 * Event object bundling a SeekBar with a progress value and a from-user flag, matching the three
 * arguments of SeekBar's onProgressChanged callback.
 */
package com.garveto.hdbaiting.eventBus;

import android.widget.SeekBar;

public class FloatSeekBarChangeEvent {
    public SeekBar mSeekBar;
    /**
     * Stored as given; no check against the SeekBar's max.
     */
    public int mProgress;
    public boolean mFromUser;

    public SeekBar getSeekBar() {
        return mSeekBar;
    }

    public void setSeekBar(SeekBar mSeekBar) {
        this.mSeekBar = mSeekBar;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int mProgress) {
        this.mProgress = mProgress;
    }

    public boolean isFromUser() {
        return mFromUser;
    }

    public void setFromUser(boolean mFromUser) {
        this.mFromUser = mFromUser;
    }

    /**
     * Argument order is bar, progress, flag.
     */
    public FloatSeekBarChangeEvent(SeekBar mSeekBar, int mProgress, boolean mFromUser) {
        this.mSeekBar = mSeekBar;
        this.mProgress = mProgress;
        this.mFromUser = mFromUser;
    }
}
