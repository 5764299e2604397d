/*
 * Opens an xUtils DbUtils database named download inside the app's external files db folder, with
 * transactions and debug logging enabled.
 */
package com.garveto.hdbaiting.download;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

import java.io.File;

public class DownloadDB {
	public static DbUtils getDB(Context con){
		DbUtils db = DbUtils.create(con,
				con.getExternalFilesDir("db") + File.separator + "download");
		db.configAllowTransaction(true);
		db.configDebug(true);
		return db;
	}
}
