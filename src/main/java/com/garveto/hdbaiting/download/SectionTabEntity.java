/*
 * Database row for the section table, mapped through the xUtils annotations. Each field has a
 * plain getter and setter and no other logic.
 */
package com.garveto.hdbaiting.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The annotation names fix the stored table and column names, so renaming the class or a field
 * leaves the schema unchanged.
 */
@Table(name = "section")
public class SectionTabEntity {
    /**
     * id is the primary key column named by the Id annotation.
     */
    @Id(column = "id")
    private int id;

    @Column(column = "sectionID")
    private int sectionID;

    @Column(column = "locPath")
    private String locPath;

    @Column(column = "title")
    private String title;

    @Column(column = "secKey")
    private String secKey;

    /**
     * file_size is stored as a long while length is an int, so the two columns hold different
     * ranges.
     */
    @Column(column = "file_size")
    private long  file_size;

    @Column(column = "length")
    private int length;

    @Column(column = "bookID")
    private int bookID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSectionID() {
        return sectionID;
    }

    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecKey() {
        return secKey;
    }

    public void setSecKey(String secKey) {
        this.secKey = secKey;
    }


    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getBookID() {
        return bookID;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public String getLocPath() {
        return locPath;
    }

    public void setLocPath(String locPath) {
        this.locPath = locPath;
    }

}
