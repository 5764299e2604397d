/*
 * Reference-counts database use by thread name, so a shared SQLiteOpenHelper closes only after
 * every thread that opened it has released it. Each get*Database call records the calling thread's
 * name in a synchronized set. closeDatabase removes that name and, once the set is empty, closes
 * the underlying databases and calls onCloseDatabaseAfter.
 */
package com.fendabex.frame.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 多线程开关数据库时使用这个类，记录持有数据库的线程，全部释放后才关闭
 */
public abstract class AbsSQLiteOpenHelper extends SQLiteOpenHelper {
    /**
     * This holds names, not counts. A thread that opens twice is recorded once, so one
     * closeDatabase releases it, and two threads sharing a name count as one holder.
     */
    private Set<String> curThreadIsHold = Collections
            .synchronizedSet(new HashSet<String>());

    private AbsSQLiteOpenHelper(Context context, String DATABASENAME,
            int VERSION) {
        super(context, DATABASENAME, null, VERSION);
    }

    protected AbsSQLiteOpenHelper(Context context, String DATABASENAME,
            SQLiteDatabase.CursorFactory factory, int VERSION) {
        super(context, DATABASENAME, factory, VERSION);
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        curThreadIsHold.add(Thread.currentThread().getName());
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        curThreadIsHold.add(Thread.currentThread().getName());
        return super.getWritableDatabase();
    }

    public synchronized void closeDatabase() {
        curThreadIsHold.remove(Thread.currentThread().getName());
        if (curThreadIsHold.size() == 0) {
            // 直接取父类的实例，避免把当前线程重新记为持有者
            SQLiteDatabase r = super.getReadableDatabase();
            SQLiteDatabase w = null;
            // If opening for writing fails, w stays null and only the readable instance is closed.
            try {
                w = super.getWritableDatabase();
            } catch (Exception e) {
            }
            r.close();
            // When both calls return the same object, it is closed only once.
            if (r != w) {
                if (w != null) {
                    w.close();
                }
            }
            onCloseDatabaseAfter();
        }
    }

    public abstract void onCloseDatabaseAfter();
}
