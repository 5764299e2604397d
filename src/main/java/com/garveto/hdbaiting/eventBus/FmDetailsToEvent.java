/*
 * Event object pairing an FmDetailsTo with an int position; the constructor sets both and
 * accessors read or replace them.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.to.FmDetailsTo;

public class FmDetailsToEvent {
    public FmDetailsTo mFmDetailsTo;
    /**
     * Stored unchecked; any int, including negative, is kept.
     */
    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public FmDetailsTo getFmDetailsTo() {
        return mFmDetailsTo;
    }

    public void setFmDetailsTo(FmDetailsTo mFmDetailsTo) {
        this.mFmDetailsTo = mFmDetailsTo;
    }

    public FmDetailsToEvent(FmDetailsTo mFmDetailsTo,int position) {
        this.position = position;
        this.mFmDetailsTo = mFmDetailsTo;
    }
}
