/*
 * Carries one BookReViewDetailTo from the baitingsdk package, set through the constructor and read
 * or replaced by its getter and setter. Code in the same package can also reach the field
 * directly.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.baitingsdk.to.BookReViewDetailTo;

public class ReplayCommentEvent {
    BookReViewDetailTo bookReViewDetailTo;

    public BookReViewDetailTo getBookReViewDetailTo() {
        return bookReViewDetailTo;
    }

    public void setBookReViewDetailTo(BookReViewDetailTo bookReViewDetailTo) {
        this.bookReViewDetailTo = bookReViewDetailTo;
    }

    public ReplayCommentEvent(BookReViewDetailTo bookReViewDetailTo) {
        this.bookReViewDetailTo = bookReViewDetailTo;
    }
}
