package com.garveto.baitingsdk.download.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of one table of the download database. A subclass names the table and
 * maps a row to its bean and back. Conditions take their values as "?" arguments.
 */
public abstract class DataBaseDao<T> {

    private SQLiteOpenHelper helper;

    public DataBaseDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    protected abstract String getTableName();

    public abstract T parseCursorToBean(Cursor cursor);

    public abstract ContentValues getContentValues(T t);

    protected final SQLiteDatabase openWriter() {
        return helper.getWritableDatabase();
    }

    public List<T> getAll() {
        return get(null, null);
    }

    /**
     * The rows matching selection, in insertion order.
     */
    public List<T> get(String selection, String[] selectionArgs) {
        List<T> list = new ArrayList<>();
        Cursor cursor = openWriter().query(getTableName(), null, selection, selectionArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(parseCursorToBean(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Inserts the row, or replaces the one it clashes with on a unique column.
     */
    public long replace(T t) {
        return openWriter().replace(getTableName(), null, getContentValues(t));
    }

    public long create(T t) {
        return openWriter().insert(getTableName(), null, getContentValues(t));
    }

    public int update(T t, String whereClause, String[] whereArgs) {
        return openWriter().update(getTableName(), getContentValues(t), whereClause, whereArgs);
    }

    /**
     * @return the number of rows deleted
     */
    public int delete(String whereClause, String[] whereArgs) {
        return openWriter().delete(getTableName(), whereClause, whereArgs);
    }
}
