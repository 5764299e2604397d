/*
 * Static helpers that save, update, look up and delete download records for books, sections,
 * radios and episodes in the database from DownloadDB.getDB. Each call opens a DbUtils, runs one
 * operation and closes it in finally. No handle outlives the call. The book and section methods,
 * except updateSection, hold the shared static mLock around the whole open-run-close; the radio
 * and episode methods and updateSection do not. Failures are printed and swallowed: writes just
 * return, and lookups return null, so callers cannot tell a failed query from a missing row.
 */
package com.garveto.hdbaiting.download;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DownloadBiz {

   /**
    * One lock for the whole process, shared by every locked method; it serialises their database
    * open and close.
    */
   private static Lock mLock = new ReentrantLock();
    //添加书
    public static void addBookTab(BookTabEntity bookTabEntity, Context context) {
        // Taken before the outer try, so the outer finally only unlocks a lock this thread
        // actually holds, even if getDB throws.
        mLock.lock();
        try {
            DbUtils db = DownloadDB.getDB(context);
            try {
                db.save(bookTabEntity);
            } catch (DbException e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } finally {
            mLock.unlock();
        }
    }

    //更新书表
    public static void updateBookTab(BookTabEntity bookTabEntity, Context context) {
        mLock.lock();
        try {
            DbUtils db = DownloadDB.getDB(context);
            try {
                // Rows are matched on the bookID column, not the entity's id, so every row with
                // that bookID is rewritten.
                db.update(bookTabEntity, WhereBuilder.b("bookID", "=", bookTabEntity.getBookID()));
            } catch (DbException e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } finally {
            mLock.unlock();
        }
    }

    //添加下载的部分
    public static void addSection(SectionTabEntity sectionTabEntity, Context context) {
        mLock.lock();
        try {
            DbUtils db = DownloadDB.getDB(context);
            try {
                db.saveOrUpdate(sectionTabEntity);
            } catch (DbException e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } finally {
            mLock.unlock();
        }
    }
    //更新下载的部分
    public static void updateSection(SectionTabEntity sectionTabEntity, Context context) {
        // Same saveOrUpdate as addSection, but runs without mLock.
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.saveOrUpdate(sectionTabEntity);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }
    //添加下载电台
    public static void addRadioTab(RadioTabEntity radioTabEntity, Context context) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.save(radioTabEntity);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    //添加下载电台部分
    public static void addEpisodeTab(EpisodeTabEntity episodeTabEntity, Context context) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.save(episodeTabEntity);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }


    //根据bookID 查询数据库
    public static BookTabEntity getBookByBookID(Context context, int bookID) {
        mLock.lock();
        try {
            DbUtils db = DownloadDB.getDB(context);
            try {
                // The return value is computed inside the try; db.close and then mLock.unlock
                // still run before it reaches the caller.
                BookTabEntity bookTabEntity = db.findFirst(Selector.from(BookTabEntity.class).where("bookID", "=", bookID));
                return bookTabEntity;
            } catch (DbException e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } finally {
            mLock.unlock();
        }
        // Reached only after a DbException was caught and printed.
        return null;
    }

    //获取全部Book
    public static List<BookTabEntity> getBookAll(Context context) {
        mLock.lock();
        try {
            DbUtils db = DownloadDB.getDB(context);
            try {
                return db.findAll(BookTabEntity.class);
            } catch (DbException e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } finally {
            mLock.unlock();
        }
        // Null here means the query failed.
        return null;
    }

    //根据BookID 获取下载的所有sectionModel
    public static List<SectionTabEntity> getSectioByBookID(Context context, int bookID) {
        mLock.lock();
        try {
            DbUtils db = DownloadDB.getDB(context);
            try {
                List<SectionTabEntity> sectionTabEntities = db.findAll(Selector.from(SectionTabEntity.class).where("bookID", "=", bookID));
                return sectionTabEntities;
            } catch (DbException e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } finally {
            mLock.unlock();
        }
        return null;
    }

    //根据SectionID 查询 SectionModel
    public static SectionTabEntity getSectioBySectionID(Context context, int sectionID) {
        mLock.lock();
        try {
            DbUtils db = DownloadDB.getDB(context);
            try {
                SectionTabEntity sectionTabEntity = db.findFirst(Selector.from(SectionTabEntity.class).where("sectionID", "=", sectionID));
                return sectionTabEntity;
            } catch (DbException e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } finally {
            mLock.unlock();
        }
        return null;
    }

    //通过bookID删
    public static void deleteBookByBookID(Context context, int bookID) {
        mLock.lock();
        try {
            DbUtils db = DownloadDB.getDB(context);
            try {
                // Deletes catch any Exception, not just DbException, so runtime errors from the
                // delete are swallowed as well.
                db.delete(BookTabEntity.class, WhereBuilder.b("bookID", "==", bookID));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } finally {
            mLock.unlock();
        }
    }

    //通过sectionID删
    public static void deleteSectionBySectionID(Context context, int sectionID) {
        mLock.lock();
        try {
            DbUtils db = DownloadDB.getDB(context);
            try {
                db.delete(SectionTabEntity.class, WhereBuilder.b("sectionID", "==", sectionID));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        } finally {
            mLock.unlock();
        }
    }

    //获取全部Radio
    public static List<RadioTabEntity> getRadioAll(Context context) {
        // Unlike getBookAll this runs without mLock; null means the query failed.
        DbUtils db = DownloadDB.getDB(context);
        try {
            return db.findAll(RadioTabEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return null;
    }

    //删除Radio
    public static void deleteRadioByRadioId(Context context, int radioID) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.delete(RadioTabEntity.class, WhereBuilder.b("radioID", "==", radioID));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }


    /**
     * Returns the EpisodeTabEntity rows whose radioID column matches, or null after a DbException.
     */
    public static List<EpisodeTabEntity> getSectioByRadioID(Context context, int radioID) {

        DbUtils db = DownloadDB.getDB(context);
        try {
            List<EpisodeTabEntity> episodeTabEntities = db.findAll(Selector.from(EpisodeTabEntity.class).where("radioID", "=", radioID));
            return episodeTabEntities;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return null;

    }

    /**
     * Looks up one episode by its episodeID column; null after a DbException.
     */
    public static EpisodeTabEntity getEpisodeByEpisodeID(Context context, int episodeID) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            EpisodeTabEntity episodeTabEntity = db.findFirst(Selector.from(EpisodeTabEntity.class).where("episodeID", "=", episodeID));
            return episodeTabEntity;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return null;

    }

    /**
     * Removes the rows whose episodeID column matches, without taking mLock.
     */
    public static void deleteEpisodeByEpisodeID(Context context, int episodeID) {

        DbUtils db = DownloadDB.getDB(context);
        try {
            db.delete(EpisodeTabEntity.class, WhereBuilder.b("episodeID", "==", episodeID));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

}
