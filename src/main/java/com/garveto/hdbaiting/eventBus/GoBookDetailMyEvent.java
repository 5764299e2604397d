/*
 * Event object carrying a book id string and an isBundle flag; the constructor sets both and
 * accessors read or replace them.
 */
package com.garveto.hdbaiting.eventBus;

public class GoBookDetailMyEvent {
    String bookid;
    /**
     * Package-private; read via isBundle().
     */
    boolean isBundle;

    public boolean isBundle() {
        return isBundle;
    }

    public void setBundle(boolean bundle) {
        isBundle = bundle;
    }

    public GoBookDetailMyEvent(String bookid, boolean isBundle) {
        this.bookid = bookid;
        this.isBundle = isBundle;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }
}
