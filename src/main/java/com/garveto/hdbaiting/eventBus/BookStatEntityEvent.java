/*
 * Event object carrying one BookStatEntity, set by the constructor and exposed both publicly and
 * through accessors.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.entity.BookStatEntity;

public class BookStatEntityEvent {
    public BookStatEntity mBookStatEntity;

    public BookStatEntity getBookStatEntity() {
        return mBookStatEntity;
    }

    public void setBookStatEntity(BookStatEntity mBookStatEntity) {
        this.mBookStatEntity = mBookStatEntity;
    }

    /**
     * Stores the reference as given; null is accepted.
     */
    public BookStatEntityEvent(BookStatEntity mBookStatEntity) {
        this.mBookStatEntity = mBookStatEntity;
    }

}
