package com.garveto.hdbaiting.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Local row for a book that has downloaded sections, one row per bookID; its sections are
 * SectionTabEntity rows with the same bookID. id is the row's key.
 */
@Table(name = "book")
public class BookTabEntity {
    @Id(column = "id")
    private int id;
    @Column(column = "bookID")
    private int bookID;
    @Column(column = "title")
    private String title;
    @Column(column = "cover")
    private String cover;
    @Column(column = "author")
    private String author;
    @Column(column = "recorder")
    private String recorder;

    public int getId() {
        return id;
    }

    public int getBookID() {
        return bookID;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAuthor() {
        return author;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }
}
