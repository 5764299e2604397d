/*
 * Carries an IPlayerService, a position index, and either a BookDetailTo or an FmDetailsTo,
 * depending on which constructor is called. Each constructor fills only its own detail object and
 * leaves the other null, so a receiver can tell the kind by which getter returns non-null, unless
 * null was passed in. The setters can later fill both fields. A bare null literal as the second
 * argument would match both constructors and does not compile without a cast.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.to.FmDetailsTo;

public class PlayerServiceEvent {
    private IPlayerService mService ;
    private BookDetailTo mBookDetailTo;
    private FmDetailsTo mFmDetailsTo;
    private int mPosition;

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public IPlayerService getService() {
        return mService;
    }

    public void setService(IPlayerService mService) {
        this.mService = mService;
    }

    public BookDetailTo getBookDetailTo() {
        return mBookDetailTo;
    }

    public void setBookDetailTo(BookDetailTo mBookDetailTo) {
        this.mBookDetailTo = mBookDetailTo;
    }

    public FmDetailsTo getFmDetailsTo() {
        return mFmDetailsTo;
    }

    public void setFmDetailsTo(FmDetailsTo mFmDetailsTo) {
        this.mFmDetailsTo = mFmDetailsTo;
    }

    /**
     * Book variant: currentIndex is stored as mPosition, and mFmDetailsTo stays null.
     */
    public PlayerServiceEvent(IPlayerService mService, BookDetailTo bookDetailTo, int currentIndex) {
        this.mService = mService;
        this.mPosition = currentIndex;
        this.mBookDetailTo = bookDetailTo;
    }

    /**
     * Fm variant: currentIndex is stored as mPosition, and mBookDetailTo stays null.
     */
    public PlayerServiceEvent(IPlayerService mService, FmDetailsTo fmDetailsTo, int currentIndex) {
        this.mService = mService;
        this.mPosition = currentIndex;
        this.mFmDetailsTo = fmDetailsTo;
    }
}
