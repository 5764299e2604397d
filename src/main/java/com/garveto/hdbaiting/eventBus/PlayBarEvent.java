/*
 * Carries a book title, a section title and an int length as one mutable event; the constructor
 * sets all three, and each has a getter and setter.
 */
package com.garveto.hdbaiting.eventBus;

public class PlayBarEvent {
    String bookTitle;
    String sectionTitle;
    int length;

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Both titles are stored as passed, so a null title stays null.
     */
    public PlayBarEvent(String bookTitle, String sectionTitle, int length) {
        this.bookTitle = bookTitle;
        this.sectionTitle = sectionTitle;
        this.length = length;
    }
}
