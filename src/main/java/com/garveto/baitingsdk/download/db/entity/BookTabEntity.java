/*
 * Holds one row of the book table and converts it both ways. parseCursorToBean reads each column
 * by its name constant from the cursor's current row, and buildContentValues writes the same
 * columns except id. The constants are also the column names the DAO builds its selections from,
 * so renaming one changes both reading and querying.
 */
package com.garveto.baitingsdk.download.db.entity;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Description:专辑表实体类
 */

public class BookTabEntity {
    public static final String ID = "id";
    public static final String BOOKID = "bookID";
    public static final String TITLE = "title";
    public static final String COVER = "cover";
    public static final String AUTHOR = "author";
    public static final String RECORDER = "recorder";
    public static final String TIME = "time";

    /**
     * Read back from the cursor but never put by buildContentValues, so inserts and updates built
     * here leave this column to the table.
     */
    private int id;
    private String bookID;
    private String title;
    private String cover ;
    private String author ;
    private String recorder ;
    private String time ;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Static, so it returns the column-name constant and not this row's id; getId gives the value.
     */
    public static String getID() {
        return ID;
    }

    /**
     * Reports a null bookID as "". That value then reaches buildContentValues and the DAO's update
     * selection.
     */
    public String getBookID() {
        return bookID == null ? "" : bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Reads the row the cursor is already positioned on. getColumnIndex gives -1 for a column the
     * query did not select, so every column named here must be in the result.
     */
    public static BookTabEntity parseCursorToBean(Cursor cursor){
        BookTabEntity bookTabEntity = new BookTabEntity();
        bookTabEntity.setId(cursor.getInt(cursor.getColumnIndex(ID)));
        bookTabEntity.setBookID(cursor.getString(cursor.getColumnIndex(BOOKID)));
        bookTabEntity.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
        bookTabEntity.setCover(cursor.getString(cursor.getColumnIndex(COVER)));
        bookTabEntity.setAuthor(cursor.getString(cursor.getColumnIndex(AUTHOR)));
        bookTabEntity.setRecorder(cursor.getString(cursor.getColumnIndex(RECORDER)));
        bookTabEntity.setTime(cursor.getString(cursor.getColumnIndex(TIME)));
        return bookTabEntity;
    }
    /**
     * Puts every column but id, with null title, cover and the like stored as null and a missing
     * bookID stored as "".
     */
    public static ContentValues buildContentValues(BookTabEntity bean) {
        ContentValues values = new ContentValues();
        values.put(BOOKID, bean.getBookID());
        values.put(TITLE, bean.getTitle());
        values.put(COVER, bean.getCover());
        values.put(AUTHOR, bean.getAuthor());
        values.put(RECORDER, bean.getRecorder());
        values.put(TIME, bean.getTime());
        return values;
    }

}
