/*
 * Serializable carrier of a section's book and section details. It is handed to DownloadManager
 * with the task and read back once the audio is complete, to fill the book row (id, title, author,
 * recorder, cover) and the section row (id, title, length, size). Every id is kept as a String.
 */
package com.garveto.baitingsdk.download;

import java.io.Serializable;

/**
 * What a section's download keeps about its book and section, for the book and section tables
 * once the audio is in.
 */
public class BookSectionTabEntity implements Serializable {

    /**
     * Fixed so that serialized copies still read back after the class is recompiled, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Also keys the book row: sections that share it fall under one book, and the book row is
     * added only by the first of them to finish.
     */
    private String bookId;
    private String bookTitle;
    private String author;
    private String recorder;
    private String cover;
    /**
     * When no file name is given, this id also names the download file as "section_" followed by
     * the id.
     */
    private String sectionId;
    private String sectionTitle;
    /**
     * Seconds.
     */
    private int length;
    /**
     * Bytes.
     */
    private long file_size;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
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

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }
}
