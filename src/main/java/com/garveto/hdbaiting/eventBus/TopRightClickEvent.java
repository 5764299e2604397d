/*
 * Carries a BookDetailTo and an FmDetailsTo side by side. The constructor stores both as given,
 * and each private field has its own getter and setter, so either one is null if it was passed or
 * set as null.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.to.FmDetailsTo;

public class TopRightClickEvent {

    public FmDetailsTo getFmDetailsTo() {
        return mFmDetailsTo;
    }

    public void setFmDetailsTo(FmDetailsTo mFmDetailsTo) {
        this.mFmDetailsTo = mFmDetailsTo;
    }

    public BookDetailTo getBookDetailTo() {
        return mBookDetailTo;
    }

    public void setBookDetailTo(BookDetailTo mBookDetailTo) {
        this.mBookDetailTo = mBookDetailTo;
    }

    private BookDetailTo mBookDetailTo;
    private FmDetailsTo mFmDetailsTo;


    public TopRightClickEvent(BookDetailTo bookDetailTo, FmDetailsTo fmDetailsTo) {
        this.mBookDetailTo = bookDetailTo;
        this.mFmDetailsTo = fmDetailsTo;
    }
}
