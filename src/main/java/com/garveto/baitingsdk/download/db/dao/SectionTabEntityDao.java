/*
 * Gives the section table its DataBaseDao operations. Sections are found or deleted by sectionID,
 * or listed by the bookID column that ties each one to a book, with the id bound as the single "?"
 * argument. Row conversion goes through SectionTabEntity's static helpers.
 */
package com.garveto.baitingsdk.download.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.garveto.baitingsdk.download.db.DownloadInfoHelper;
import com.garveto.baitingsdk.download.db.entity.SectionTabEntity;

import java.util.List;

public class SectionTabEntityDao extends DataBaseDao<SectionTabEntity> {
    public SectionTabEntityDao() {
        super(new DownloadInfoHelper());
    }
    /**
     * Gives the first row for this sectionID, or null if the table has none. Any further
     * duplicates are skipped.
     */
    public SectionTabEntity getSectionBySectionID(String sectionID) {
        List<SectionTabEntity> sectionTabEntityList = get(SectionTabEntity.SECTION_ID + "=?", new String[]{sectionID});
        if (sectionTabEntityList.size() > 0) {
            return sectionTabEntityList.get(0);
        }
        return null;
    }
    /**
     * Returns every section stored for one book, as the list that get hands back for the
     * selection.
     */
    public List<SectionTabEntity> getSectionByBookID(String bookID){
        return get(SectionTabEntity.BOOK_ID + "=?", new String[]{bookID});
    }
    public void deleteSectionBySectionID(String sectionID){
        delete(SectionTabEntity.SECTION_ID + "=?", new String[]{sectionID});
    }
    @Override
    public SectionTabEntity parseCursorToBean(Cursor cursor) {
        return SectionTabEntity.parseCursorToBean(cursor);
    }

    @Override
    public ContentValues getContentValues(SectionTabEntity entity) {
        return SectionTabEntity.buildContentValues(entity);
    }

    @Override
    protected String getTableName() {
        return DownloadInfoHelper.SECTION_TAB_NAME;
    }
}
