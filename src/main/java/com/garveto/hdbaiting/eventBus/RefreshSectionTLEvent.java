package com.garveto.hdbaiting.eventBus;

/**
 * The section now playing: its title and id, whether its lyrics are bought, the lyric and book
 * prices, and the book id.
 */
public class RefreshSectionTLEvent {
    String title;
    String sectionId;
    boolean buyLrc;
    double price;
    double bookPrice;
    String bookId;

    public RefreshSectionTLEvent(String title, String sectionId, boolean buyLrc, double price, double bookPrice, String bookId) {
        this.title = title;
        this.sectionId = sectionId;
        this.buyLrc = buyLrc;
        this.price = price;
        this.bookPrice = bookPrice;
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getSectionId() {
        return sectionId;
    }

    public boolean isBuyLrc() {
        return buyLrc;
    }

    public double getPrice() {
        return price;
    }

    public double getBookPrice() {
        return bookPrice;
    }

    public String getBookId() {
        return bookId;
    }
}
