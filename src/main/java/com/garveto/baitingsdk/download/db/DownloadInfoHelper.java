/*
 * Defines the download database schema and creates or upgrades it through Android's
 * SQLiteOpenHelper. There are three tables: download records with a unique index on taskKey, book
 * rows, and section rows linked to books by bookID. onCreate builds all of them in one
 * transaction. onUpgrade walks each version from the stored one up to the current one and applies
 * the steps written for versions 1 and 2; the version-2 step rebuilds every table empty.
 */
package com.garveto.baitingsdk.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garveto.baitingsdk.download.GobaitingDownload;
import com.garveto.baitingsdk.util.BaitingSDkLogger;
import com.garveto.baitingsdk.util.FileUtil;

import java.io.File;

public class DownloadInfoHelper extends SQLiteOpenHelper {
    /**
     * Built from the SDK context when the class loads, so GobaitingDownload must already hold a
     * context before this class is first used.
     */
    private static final String DB_CACHE_NAME = FileUtil.getDiskFileDir(GobaitingDownload.getContext()) + File.separator + "db" + File.separator + "download";
    /**
     * Raising this number makes onUpgrade run on existing databases.
     */
    public static final int DB_CACHE_VERSION = 3;

    public static final String TABLE_NAME = "download_table";
    /**
     * These temporary names hold the old tables while changeTypeWithIndex rebuilds them.
     */
    public static final String TEMP_TABLE_NAME = "_download_table";
    private static final String SQL_CREATE_UNIQUE_INDEX = "CREATE UNIQUE INDEX IF NOT EXISTS cache_unique_index ON "
            + TABLE_NAME
            + "(taskKey)";


    private static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME +"("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", taskKey VARCHAR, url VARCHAR, targetFolder VARCHAR, targetPath VARCHAR, fileName VARCHAR"
            + ", progress REAL, totalLength INTEGER, downloadLength INTEGER, networkSpeed INTEGER, state INTEGER"
            + ", bookId TEXT, sectionId TEXT"
            + ", downloadRequest BLOB, data BLOB)";

    private static final String SQL_DELETE_TABLE = "DROP TABLE " + TABLE_NAME;

    /**
     * Lists every download column except the autoincrement _id, in table order; the book and
     * section lists below do the same for their tables.
     */
    public static final String download_all_column_name = "taskKey,url,targetFolder,targetPath,fileName,progress,totalLength,downloadLength,networkSpeed,state,bookId,sectionId,downloadRequest,data";


    public static final String BOOK_TAB_NAME = "book";
    public static final String TEMP_BOOK_TAB_NAME = "_book";
    //存储一本书详细信息
    private static final String SQL_CREAT_BOOKTAB = "CREATE TABLE IF NOT EXISTS "
            + BOOK_TAB_NAME + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ",cover TEXT,recorder TEXT,title TEXT,bookID TEXT,author TEXT,time TEXT"
            + ")";


    public static final String book_all_column_name = "cover,recorder,title,bookID,author,time";


    public static final String SECTION_TAB_NAME = "section";
    public static final String TEMP_SECTION_TAB_NAME = "_section";

    private static final String SQL_CREAT_SECTIONTAB = "CREATE TABLE IF NOT EXISTS "
            + SECTION_TAB_NAME + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ",sectionID  TEXT"
            + ",locPath  TEXT"
            + ",file_size  INTEGER"
            + ",title  TEXT"
            + ",secKey  TEXT"
            + ",bookID  TEXT"
            + ",length  INTEGER "
            + ")";


    public static final String section_all_column_name = "sectionID ,locPath ,file_size,title,secKey,bookID,length";






    public DownloadInfoHelper() {
        super(GobaitingDownload.getContext(), DB_CACHE_NAME, null, DB_CACHE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statements commit together only if setTransactionSuccessful is reached. An exception
        // is logged and swallowed, so the whole batch rolls back without failing the open.
        db.beginTransaction();
        BaitingSDkLogger.e("DownloadInfoHelper", "onCreate ===== ");
        try {
            db.execSQL(SQL_CREATE_TABLE);
            db.execSQL(SQL_CREAT_BOOKTAB);
            db.execSQL(SQL_CREAT_SECTIONTAB);
            db.execSQL(SQL_CREATE_UNIQUE_INDEX );
            db.setTransactionSuccessful();
        } catch (Exception e) {
            BaitingSDkLogger.e(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * @param db
     * @param oldVersion
     * @param newVersion   oldVersion <newVersion
     *                     历史版本升级策略
     *                     1, 版本1 执行 upgradeV1；版本2 执行 changeTypeWithIndex
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        BaitingSDkLogger.e("DownloadInfoHelper", "oldVersion" + oldVersion + "===" + newVersion);
        // The loop starts at oldVersion itself. For example, going from 1 to 3 runs upgradeV1 at
        // i=1, changeTypeWithIndex at i=2 and nothing at i=3, while going from 2 to 3 runs only
        // changeTypeWithIndex.
        for(int i = oldVersion;i <= newVersion;i++) {
            switch (i) {
                case 1:
                    upgradeV1(db);
                    break;
                case 2:
                    changeTypeWithIndex(db);
                    break;
            }
        }
    }

    private void upgradeV1(SQLiteDatabase db) {
        BaitingSDkLogger.e("DownloadInfoHelper", "upgradeV1 =========== ");
        db.beginTransaction();
        try {
            // IF NOT EXISTS lets these run without error on a version-1 database that already has
            // some of the tables. The ALTER then adds the time column, whose existing rows read
            // '-1'.
            db.execSQL(SQL_CREATE_TABLE);
            db.execSQL(SQL_CREAT_BOOKTAB);
            db.execSQL(SQL_CREAT_SECTIONTAB);
            db.execSQL(SQL_CREATE_UNIQUE_INDEX );
            db.execSQL(SQL_ADD_BOOKTAB_TIME);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            BaitingSDkLogger.e(e);
        } finally {
            db.endTransaction();
        }
    }

    // oldVersion <newVersion when oldVersion == 1
    private static final String SQL_ADD_BOOKTAB_TIME = "ALTER TABLE "
            + BOOK_TAB_NAME + " "
            + "ADD time TEXT DEFAULT '-1'";



    private void changeType(SQLiteDatabase db) {
    }
    // 重建三张表，并删除后重新建立 INDEX；旧表数据不保留
    private void changeTypeWithIndex(SQLiteDatabase db) {
        BaitingSDkLogger.e("DownloadInfoHelper", "changeTypeWithIndex ========== ");
        // The tables are renamed first because the CREATE statements use IF NOT EXISTS and would
        // otherwise leave the old tables in place.
        db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO " + TEMP_TABLE_NAME);
        db.execSQL("ALTER TABLE " + BOOK_TAB_NAME + " RENAME TO " + TEMP_BOOK_TAB_NAME);
        db.execSQL("ALTER TABLE " + SECTION_TAB_NAME + " RENAME TO " + TEMP_SECTION_TAB_NAME);
        // The index follows its table through the rename, so it is dropped here. Otherwise CREATE
        // UNIQUE INDEX IF NOT EXISTS would find the name taken and skip indexing the new table.
        db.execSQL("DROP INDEX cache_unique_index");
        db.execSQL(SQL_CREATE_TABLE);
        db.execSQL(SQL_CREAT_BOOKTAB);
        db.execSQL(SQL_CREAT_SECTIONTAB);
        db.execSQL(SQL_CREATE_UNIQUE_INDEX);
        db.execSQL("DROP TABLE " + TEMP_TABLE_NAME);
        db.execSQL("DROP TABLE " + TEMP_BOOK_TAB_NAME);
        db.execSQL("DROP TABLE " + TEMP_SECTION_TAB_NAME);
    }
}
