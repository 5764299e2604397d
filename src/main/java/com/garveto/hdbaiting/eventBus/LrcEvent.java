/*
 * Carries a BookDetailTo, a long subId and an int offset as one mutable event object, with a
 * getter and setter for each.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.to.BookDetailTo;

public class LrcEvent {
    BookDetailTo bookDetailTo;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    int offset;
    public BookDetailTo getBookDetailTo() {
        return bookDetailTo;
    }

    public void setBookDetailTo(BookDetailTo bookDetailTo) {
        this.bookDetailTo = bookDetailTo;
    }

    public long getSubId() {
        return subId;
    }

    public void setSubId(long subId) {
        this.subId = subId;
    }

    long subId;

    /**
     * All three values must be given here, since there is no no-arg constructor; bookDetailTo is
     * stored as passed, including null.
     */
    public LrcEvent(BookDetailTo bookDetailTo, long subId,int offset) {
        this.bookDetailTo = bookDetailTo;
        this.subId = subId;
        this.offset = offset;
    }
}
