/*
 * Event object carrying a book list id and a type, both public Strings set by the constructor.
 */
package com.garveto.hdbaiting.eventBus;

public class GoBookListFragmentHDSearchEvent {
    public String book_list_id;
    public String type;
    public GoBookListFragmentHDSearchEvent(String book_list_id, String type) {
        this.book_list_id = book_list_id;
        this.type = type;
    }
}
