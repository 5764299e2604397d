/*
 * Opens an xUtils database on the "download" file under the app's external "db" files folder, with
 * transactions and debug logging enabled.
 */
package com.fendabex.langrui.ui.download;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

import java.io.File;

public class DownloadDB {
    public static DbUtils getDB(Context context) {
        String dbs = context.getExternalFilesDir("db") + File.separator + "download";
        DbUtils db = DbUtils.create(context, dbs);
        db.configAllowTransaction(true);
        db.configDebug(true);
        return db;
    }
}
