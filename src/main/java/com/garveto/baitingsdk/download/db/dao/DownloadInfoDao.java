/*
 * Narrows the generic table access of DataBaseDao to download_table. Each single-task read, update
 * and delete matches the taskKey column through a bound "?" argument, and row mapping goes to
 * DownloadInfo's static converters.
 */
package com.garveto.baitingsdk.download.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.garveto.baitingsdk.download.db.DownloadInfoHelper;
import com.garveto.baitingsdk.download.db.entity.DownloadInfo;

import java.util.List;

/**
 * DAO for download_table. Rows are matched on taskKey, which the table keeps unique.
 */
public class DownloadInfoDao extends DataBaseDao<DownloadInfo> {

    public DownloadInfoDao() {
        super(new DownloadInfoHelper());
    }

    /**
     * The task's row, or null.
     */
    public DownloadInfo get(String taskKey) {
        List<DownloadInfo> infos = get(DownloadInfo.TASK_KEY + "=?", new String[]{taskKey});
        return infos.size() > 0 ? infos.get(0) : null;
    }

    public int update(DownloadInfo info) {
        // The row is found by the taskKey the info holds now; if no row has that key, nothing is
        // written and 0 comes back.
        return update(info, DownloadInfo.TASK_KEY + "=?", new String[]{info.getTaskKey()});
    }

    public void delete(String taskKey) {
        delete(DownloadInfo.TASK_KEY + "=?", new String[]{taskKey});
    }

    /**
     * @return the number of rows deleted
     */
    public int deleteAll() {
        // A where clause of "1" is true for every row, so all rows are deleted and the count
        // returned covers them all.
        return delete("1", null);
    }

    @Override
    public DownloadInfo parseCursorToBean(Cursor cursor) {
        return DownloadInfo.parseCursorToBean(cursor);
    }

    @Override
    public ContentValues getContentValues(DownloadInfo info) {
        return DownloadInfo.buildContentValues(info);
    }

    @Override
    protected String getTableName() {
        return DownloadInfoHelper.TABLE_NAME;
    }
}
