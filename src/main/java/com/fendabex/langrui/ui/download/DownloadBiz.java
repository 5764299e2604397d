/*
 * Stores and looks up the download records for books, their sections, radios and their episodes in
 * the local xUtils database. Every method opens its own handle through DownloadDB.getDB, does one
 * save, query or delete, and closes the handle in finally. No connection is shared between calls,
 * so callers need no setup order. Database errors are printed and swallowed: save and delete
 * methods just return, and lookups return null, so every caller must treat null as a possible
 * result.
 */
package com.fendabex.langrui.ui.download;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class DownloadBiz {
    /**
     * Inserts the book row with xUtils save. On a DbException the caller learns nothing beyond the
     * printed stack trace.
     */
    public static void addBookTab(BookTabEntity book_tab, Context context) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.save(book_tab);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally runs on both the success and the failure path, so a failed save
            // still releases the handle opened above.
            db.close();
        }
    }

    public static void addSection(SectionTabEntity section_tab, Context context) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.save(section_tab);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    public static void addRadioTab(RadioTabEntity radio_tab, Context context) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.save(radio_tab);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Saves one episode. Episodes are later found by their radioID column, so that field should be
     * set before saving for the episode to show under its radio.
     */
    public static void addEpisodeTab(EpisodeTabEntity episode_tab, Context context) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.save(episode_tab);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Returns the first book whose bookID column equals the argument. For example, bookID 7
     * selects rows with bookID = 7 and keeps the first. Null also comes back when the query
     * throws.
     */
    public static BookTabEntity getBookByBookID(Context context, int bookID) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            BookTabEntity book = db.findFirst(Selector.from(BookTabEntity.class).where("bookID", "=", bookID));
            // The result is fixed here, but the finally block still closes the handle before
            // control leaves the method.
            return book;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        return null;
    }

    public static List<BookTabEntity> getBookAll(Context context) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            return db.findAll(BookTabEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        return null;
    }

    /**
     * Lists all sections stored under one book by matching the bookID column.
     * DownloadMangerActivity uses this list's order both for display and as the index for deletes.
     */
    public static List<SectionTabEntity> getSectioByBookID(Context context, int bookID) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            return db.findAll(Selector.from(SectionTabEntity.class).where("bookID", "=", bookID));

        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        return null;
    }

    /**
     * Finds a single section by its sectionID column, returning null when the query throws.
     */
    public static SectionTabEntity getSectioBySectionID(Context context, int sectionID) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            return db.findFirst(Selector.from(SectionTabEntity.class).where("sectionID", "=", sectionID));

        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        return null;
    }

    /**
     * Deletes every book row with this bookID. Unlike the lookups, it catches any Exception, not
     * only DbException.
     */
    public static void deleteBookByBookID(Context context, int bookID) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.delete(BookTabEntity.class, WhereBuilder.b("bookID", "==", bookID));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

    }

    public static void deleteSectionBySectionID(Context context, int sectionID) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            db.delete(SectionTabEntity.class, WhereBuilder.b("sectionID", "==", sectionID));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    public static List<RadioTabEntity> getRadioAll(Context context) {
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

    /**
     * Removes radio rows matching radioID. It is called once the last episode of a radio has been
     * deleted.
     */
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
     * Returns the EpisodeTabEntity rows whose radioID equals the argument, in the order the query
     * yields them. Positions in this list are what the radio delete handler indexes into.
     */
    public static List<EpisodeTabEntity> getSectioByRadioID(Context context, int radioID) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            return db.findAll(Selector.from(EpisodeTabEntity.class).where("radioID", "=", radioID));
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        return null;
    }

    public static EpisodeTabEntity getEpisodeByEpisodeID(Context context, int episodeID) {
        DbUtils db = DownloadDB.getDB(context);
        try {
            return db.findFirst(Selector.from(EpisodeTabEntity.class).where("episodeID", "=", episodeID));
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        return null;
    }

    /**
     * Deletes episode rows by episodeID. The caller reloads the list afterwards to see the result.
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
