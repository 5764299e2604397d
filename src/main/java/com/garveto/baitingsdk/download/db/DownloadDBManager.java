/*
 * Serializes all access to the download database through one shared instance: each public method
 * takes the same lock, calls one of three DAOs (download records, book rows or section rows) and
 * releases the lock in a finally block. The delete methods tie the tables together. Removing a
 * section, or a download whose data is a book section, also removes the book row once no section
 * rows remain for that book ID. The book-ID and section-ID deletes also remove each section's
 * downloaded file from disk.
 */
package com.garveto.baitingsdk.download.db;

import android.text.TextUtils;

import com.garveto.baitingsdk.download.BookSectionTabEntity;
import com.garveto.baitingsdk.download.db.dao.BookTabEntityDao;
import com.garveto.baitingsdk.download.db.dao.DownloadInfoDao;
import com.garveto.baitingsdk.download.db.dao.SectionTabEntityDao;
import com.garveto.baitingsdk.download.db.entity.BookTabEntity;
import com.garveto.baitingsdk.download.db.entity.DownloadInfo;
import com.garveto.baitingsdk.download.db.entity.SectionTabEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An enum with one constant gives a single instance whose three DAOs are built once, when the enum
 * class initializes.
 */
public enum  DownloadDBManager {

    INSTANCE;

    /**
     * Guards every DAO call below. It must be reentrant because delete calls get while already
     * holding it, and a non-reentrant lock would deadlock there.
     */
    private Lock mLock = new ReentrantLock();

    private DownloadInfoDao infoDao;

    private BookTabEntityDao bookTabEntityDao;

    private SectionTabEntityDao sectionTabEntityDao;

    DownloadDBManager() {
        infoDao = new DownloadInfoDao();
        bookTabEntityDao = new BookTabEntityDao();
        sectionTabEntityDao = new SectionTabEntityDao();
    }

    //本方法 读数据 不是写数据 不确定在事物 里面
    public DownloadInfo get(String taskKey) {
        mLock.lock();
        try {
            return infoDao.get(taskKey);
        } finally {
            mLock.unlock();
        }
    }

    public List<DownloadInfo> getAll() {
        mLock.lock();
        try {
            return infoDao.getAll();
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Writes through the DAO and returns the same object it was given, after the lock is released;
     * the book and section replace methods follow the same pattern.
     */
    public DownloadInfo replace(DownloadInfo downloadInfo) {
        mLock.lock();
        try {
            infoDao.replace(downloadInfo);
        } finally {
            mLock.unlock();
        }

        return downloadInfo;
    }

    public BookTabEntity replaceBookTabEntity(BookTabEntity bookTabEntity) {
        mLock.lock();
        try {
            bookTabEntityDao.replace(bookTabEntity);
        } finally {
            mLock.unlock();
        }

        return bookTabEntity;
    }

    public SectionTabEntity replaceSectionTabEntity(SectionTabEntity sectionTabEntity) {
        mLock.lock();
        try {
            sectionTabEntityDao.replace(sectionTabEntity);
        } finally {
            mLock.unlock();
        }

        return sectionTabEntity;
    }


    /**
     * 删除数据库中和下载请求有关的所有信息
     * book section 相关数据信息删除
     * 统一说下
     * 执行删除操作时 表里面的数据 可能不存在
     *
     * @param taskKey
     */
    public void delete(String taskKey) {
        mLock.lock();
        try {
            // The record is read first so its sectionID and bookId are still available after its
            // info row is deleted; this nested get re-enters the lock.
            DownloadInfo downloadInfo = get(taskKey);
            // A null record, or one whose data is not a book section, only needs its info row
            // removed, which the else branch does.
            if(downloadInfo != null && downloadInfo.getData() instanceof BookSectionTabEntity) {
                //对于有书籍id的 需要同事删除book表section表里面的对应的数据
                infoDao.delete(taskKey);
                sectionTabEntityDao.deleteSectionBySectionID(downloadInfo.getSectionID());

                // 这里对于 对用的 bookTab中的数据 当section中的数据没有的时候 需要删除对呀bookID的书目信息
                List<SectionTabEntity> sectionTabEntityList = sectionTabEntityDao.getSectionByBookID(downloadInfo.getBookId());
                // A null list leaves the book row in place; only an empty list, meaning the last
                // section is gone, deletes the book.
                if(sectionTabEntityList != null && sectionTabEntityList.size() == 0) {
                    bookTabEntityDao.deleteBookByBookID(downloadInfo.getBookId());
                }
            } else {
                infoDao.delete(taskKey);
            }
        } finally {
            mLock.unlock();
        }
    }


    public void deleteByBookId(String bookId){
        mLock.lock();
        try {
            List<SectionTabEntity> sectionTabEntityList = sectionTabEntityDao.getSectionByBookID(bookId);
            // Each section row is removed, then its downloaded file if the path is set and exists.
            // The result of File.delete is not checked, so a file that cannot be removed raises no
            // error.
            if(sectionTabEntityList != null) {
                for(SectionTabEntity sectionTabEntity : sectionTabEntityList) {
                    sectionTabEntityDao.deleteSectionBySectionID(sectionTabEntity.getSectionID());
                    //不为空的时候 执行删除操作
                    String locPath = sectionTabEntity.getLocPath();
                    if(!TextUtils.isEmpty(locPath)) {
                        File file = new File(locPath);
                        if(file.exists()) {
                            file.delete();
                        }
                    }
                }

            }

            // 这里对于 对用的 bookTab中的数据 当section中的数据没有的时候 需要删除对呀bookID的书目信息
            List<SectionTabEntity> sectionByBookIDList = sectionTabEntityDao.getSectionByBookID(bookId);
            if(sectionByBookIDList != null && sectionByBookIDList.size() == 0) {
                bookTabEntityDao.deleteBookByBookID(bookId);
            }
        } finally {
            mLock.unlock();
        }



    }

    public SectionTabEntity getSectionBySectionID(String sectionId) {
        mLock.lock();
        try {
            return sectionTabEntityDao.getSectionBySectionID(sectionId);
        } finally {
            mLock.unlock();
        }

    }
    public void deleteBySectionId(String sectionId){
        mLock.lock();
        try {
            // 这里主要是删除book表中非必要信息， 1，section表中数据， 2，本地本下载好的
            SectionTabEntity sectionTabEntity = sectionTabEntityDao.getSectionBySectionID(sectionId);
            if(sectionTabEntity != null) {
                sectionTabEntityDao.deleteSectionBySectionID(sectionId);
                //不为空的时候 执行删除操作
                String locPath = sectionTabEntity.getLocPath();
                if(!TextUtils.isEmpty(locPath)) {
                    File file = new File(locPath);
                    if(file.exists()) {
                        file.delete();
                    }
                }

                // Example: if book B has sections S1 and S2, deleting S1 leaves a one-item list,
                // so B stays. Deleting S2 next yields an empty list and removes B.
                List<SectionTabEntity> sectionTabEntityList = sectionTabEntityDao.getSectionByBookID(sectionTabEntity.getBookID());
                if(sectionTabEntityList != null && sectionTabEntityList.size() == 0) {
                    bookTabEntityDao.deleteBookByBookID(sectionTabEntity.getBookID());
                }
            }
        } finally {
            mLock.unlock();
        }


    }


    public void create(DownloadInfo downloadInfo) {
        mLock.lock();
        try {
            infoDao.create(downloadInfo);
        } finally {
            mLock.unlock();
        }
    }

    public void update(DownloadInfo downloadInfo) {
        mLock.lock();
        try {
            infoDao.update(downloadInfo);
        } finally {
            mLock.unlock();
        }
    }


    public void updateBookTab(BookTabEntity bookTabEntity) {
        mLock.lock();
        try {
            bookTabEntityDao.update(bookTabEntity);
        } finally {
            mLock.unlock();
        }
    }

    public BookTabEntity getBookTabEntity(String bookID) {
        mLock.lock();
        try {
            return bookTabEntityDao.getBookByBookId(bookID);
        } finally {
            mLock.unlock();
        }

    }




    public List<BookTabEntity> getBooksAll() {
        mLock.lock();
        try {
            return bookTabEntityDao.getAll();
        } finally {
            mLock.unlock();
        }
    }


    public SectionTabEntity getSectionTabEntity(String sectionId) {
        mLock.lock();
        try {
            return sectionTabEntityDao.getSectionBySectionID(sectionId);
        } finally {
            mLock.unlock();
        }
    }
    public List<SectionTabEntity> getSectionsByBookID(String bookID) {
        mLock.lock();
        try {
            return sectionTabEntityDao.getSectionByBookID(bookID);
        } finally {
            mLock.unlock();
        }

    }

    /**
     * Only download records are removed; book and section rows and downloaded files stay. Returns
     * true when at least one row was deleted, and false for an already empty table.
     */
    public boolean clear() {
        mLock.lock();
        try {
            int deleteRows = infoDao.deleteAll();

            return deleteRows > 0;
        } finally {
            mLock.unlock();
        }
    }


}
