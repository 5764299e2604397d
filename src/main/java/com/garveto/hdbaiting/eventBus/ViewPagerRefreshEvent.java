package com.garveto.hdbaiting.eventBus;

import com.garveto.baitingsdk.to.BookDetailTo;

/**
 * The book and section the player shows; the player pages reload.
 */
public class ViewPagerRefreshEvent {
    BookDetailTo bookDetailTo;
    String sectionId;

    public ViewPagerRefreshEvent(BookDetailTo bookDetailTo, String sectionId) {
        this.bookDetailTo = bookDetailTo;
        this.sectionId = sectionId;
    }

    public BookDetailTo getBookDetailTo() {
        return bookDetailTo;
    }

    public String getSectionId() {
        return sectionId;
    }
}
