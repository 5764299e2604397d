/*
 * Gives the book table its DataBaseDao operations. Each lookup, delete or update builds a
 * "bookID=?" selection with the id as its one bound argument. Converting rows both ways is handed
 * to BookTabEntity's static helpers, and each DAO builds its own DownloadInfoHelper.
 */
package com.garveto.baitingsdk.download.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.garveto.baitingsdk.download.db.DownloadInfoHelper;
import com.garveto.baitingsdk.download.db.entity.BookTabEntity;

import java.util.List;

public class BookTabEntityDao extends DataBaseDao<BookTabEntity> {
    public BookTabEntityDao() {
        super(new DownloadInfoHelper());
    }

    @Override
    public BookTabEntity parseCursorToBean(Cursor cursor) {
        return BookTabEntity.parseCursorToBean(cursor);
    }

    public void deleteBookByBookID(String bookID){
        delete(BookTabEntity.BOOKID + "=?", new String[]{bookID});
    }

    /**
     * Returns the first row whose bookID matches, or null when none does. Further rows with the
     * same bookID are ignored.
     */
    public BookTabEntity getBookByBookId(String bookid) {
        List<BookTabEntity> bookTabEntityList = get(BookTabEntity.BOOKID + "=?", new String[]{bookid});
        if (bookTabEntityList.size() > 0) {
            return bookTabEntityList.get(0);
        }
        return null;
    }
    public int update(BookTabEntity entity) {
        // getBookID turns a null id into "", so an entity without an id updates the rows whose
        // bookID is empty.
        return update(entity, BookTabEntity.BOOKID + "=?", new String[]{entity.getBookID() + ""});
    }

    @Override
    public ContentValues getContentValues(BookTabEntity entity) {
        return BookTabEntity.buildContentValues(entity);
    }

    @Override
    public List<BookTabEntity> getAll() {
        return super.getAll();
    }

    @Override
    protected String getTableName() {
        return DownloadInfoHelper.BOOK_TAB_NAME;
    }
}
