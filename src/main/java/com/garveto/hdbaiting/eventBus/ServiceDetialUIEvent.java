/*
 * Carries either a BookDetailTo or an FmDetailsTo, depending on the constructor used. Each
 * constructor sets only its own field, leaving the other null until a setter fills it. Both fields
 * are public, so they can also be read or written directly.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.to.FmDetailsTo;

public class ServiceDetialUIEvent {
    public BookDetailTo mBookDetailTo;

    public BookDetailTo getBookDetailTo() {
        return mBookDetailTo;
    }

    public void setBookDetailTo(BookDetailTo mBookDetailTo) {
        this.mBookDetailTo = mBookDetailTo;
    }

    public ServiceDetialUIEvent(BookDetailTo bookDetailTo) {
        this.mBookDetailTo = bookDetailTo;
    }

    public FmDetailsTo mFmDetailsTo;

    public FmDetailsTo getFmDetailsTo() {
        return mFmDetailsTo;
    }

    public void setFmDetailsTo(FmDetailsTo mFmDetailsTo) {
        this.mFmDetailsTo = mFmDetailsTo;
    }

    public ServiceDetialUIEvent(FmDetailsTo fmDetailsTo) {
        this.mFmDetailsTo = fmDetailsTo;
    }
}
