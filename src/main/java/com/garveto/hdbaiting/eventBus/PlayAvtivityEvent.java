/*
 * Bundles an int offset, a long bookId, a type string and a long subId into one mutable event
 * object, with a private field and a getter and setter for each.
 */
package com.garveto.hdbaiting.eventBus;

public class PlayAvtivityEvent {
    private int offset;
    private long bookId;
    private String type;
    private long subId;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSubId() {
        return subId;
    }

    public void setSubId(long subId) {
        this.subId = subId;
    }


    /**
     * Arguments come in the order offset, bookId, type, subId; bookId and subId are both long, so
     * swapping them still compiles.
     */
    public PlayAvtivityEvent(int offset, long bookId, String type, long subId) {
        this.offset = offset;
        this.bookId = bookId;
        this.type = type;
        this.subId = subId;
    }
}
