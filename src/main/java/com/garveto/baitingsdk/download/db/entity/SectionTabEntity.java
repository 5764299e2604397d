/*
 * Holds one row of the section table, linked to a book through its bookID column, and maps it to
 * and from the database. parseCursorToBean reads the cursor's current row by column name, and
 * buildContentValues writes every column but id. SectionTabEntityDao builds its selections from
 * the same column-name constants.
 */
package com.garveto.baitingsdk.download.db.entity;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Description:专辑内章节实体类
 */

public class SectionTabEntity {

    public static final String ID = "id";
    public static final String SECTION_ID = "sectionID";
    public static final String TITLE = "title";
    /**
     * Read with getLong and written as a long, so sizes beyond the int range survive a round trip.
     */
    public static final String FILE_SIZE = "file_size";
    /**
     * Unlike file_size, read and written as an int.
     */
    public static final String LENGTH = "length";
    public static final String LOCPATH = "locPath";
    public static final String SECKEY = "secKey";
    public static final String BOOK_ID = "bookID";
    private int id;
    private String sectionID;
    private String title;
    private long file_size;
    private int  length;
    private String locPath;
    private String secKey;
    private String bookID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" in place of null, so buildContentValues stores an empty string rather than NULL
     * for a missing section id.
     */
    public String getSectionID() {
        return sectionID == null ? "" : sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getLocPath() {
        return locPath;
    }

    public void setLocPath(String locPath) {
        this.locPath = locPath;
    }

    public String getSecKey() {
        return secKey;
    }

    public void setSecKey(String secKey) {
        this.secKey = secKey;
    }

    /**
     * Follows the same null-to-empty rule. A section with no book is stored with an empty bookID
     * and is listed only by getSectionByBookID("").
     */
    public String getBookID() {
        return bookID == null ? "" : bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    /**
     * Needs the cursor on a row and all eight columns in the result. Integer columns are read with
     * getInt, and file_size is read with getLong.
     */
    public static SectionTabEntity parseCursorToBean(Cursor cursor){
        SectionTabEntity sectionTabEntity = new SectionTabEntity();
        sectionTabEntity.setId(cursor.getInt(cursor.getColumnIndex(ID)));
        sectionTabEntity.setSectionID(cursor.getString(cursor.getColumnIndex(SECTION_ID)));
        sectionTabEntity.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
        sectionTabEntity.setFile_size(cursor.getLong(cursor.getColumnIndex(FILE_SIZE)));
        sectionTabEntity.setLength(cursor.getInt(cursor.getColumnIndex(LENGTH)));
        sectionTabEntity.setLocPath(cursor.getString(cursor.getColumnIndex(LOCPATH)));
        sectionTabEntity.setSecKey(cursor.getString(cursor.getColumnIndex(SECKEY)));
        sectionTabEntity.setBookID(cursor.getString(cursor.getColumnIndex(BOOK_ID)));
        return sectionTabEntity;
    }
    /**
     * Leaves id out. All other fields are written, including null title, locPath and secKey, which
     * are stored as null.
     */
    public static ContentValues buildContentValues(SectionTabEntity bean) {
        ContentValues values = new ContentValues();
        values.put(SECTION_ID, bean.getSectionID());
        values.put(TITLE, bean.getTitle());
        values.put(FILE_SIZE, bean.getFile_size());
        values.put(LENGTH, bean.getLength());
        values.put(LOCPATH, bean.getLocPath());
        values.put(SECKEY, bean.getSecKey());
        values.put(BOOK_ID, bean.getBookID());
        return values;
    }

}
