/*
 * Event object pairing a BookDetailTo with an int position; the constructor sets both, and
 * accessors read or replace them.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.to.BookDetailTo;

public class BookDetailToEvent {
    public BookDetailTo mBookDetailTo;
    /**
     * No range is checked; any int is stored as given.
     */
    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public BookDetailTo getBookDetailTo() {
        return mBookDetailTo;
    }

    public void setBookDetailTo(BookDetailTo mBookDetailTo) {
        this.mBookDetailTo = mBookDetailTo;
    }

    public BookDetailToEvent(BookDetailTo mBookDetailTo,int position) {
        this.position = position;
        this.mBookDetailTo = mBookDetailTo;
    }
}
