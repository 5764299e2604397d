/*
 * Maps one task between its fields and a download_table row: buildContentValues puts each field
 * under the column its constant names, and parseCursorToBean reads the same names back, so a
 * column added to one must be added to the other. bookId and sectionId have no setters; they are
 * filled only by setData with a BookSectionTabEntity or by a stored row. The two object fields
 * pass through toBytes and fromBytes, which turn any failure into a logged null.
 */
package com.garveto.baitingsdk.download.db.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.garveto.baitingsdk.download.BookSectionTabEntity;
import com.garveto.baitingsdk.download.http.request.GetRequest;
import com.garveto.baitingsdk.download.listener.DownloadListener;
import com.garveto.baitingsdk.util.BaitingSDkLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One download task, as kept in download_table: where it comes from and goes to, how far it got
 * and its state (DownloadManager.NONE to STOP). The request and the task's data (a section's
 * BookSectionTabEntity) are stored serialized; the listener only lives in memory.
 */
public class DownloadInfo {

    /**
     * Column names used both to write and to read a row; each must name a column of
     * download_table, or getColumnIndex finds nothing when the row is read.
     */
    public static final String TASK_KEY = "taskKey";
    public static final String URL = "url";
    public static final String TARGET_FOLDER = "targetFolder";
    public static final String TARGET_PATH = "targetPath";
    public static final String FILE_NAME = "fileName";
    public static final String PROGRESS = "progress";
    public static final String TOTAL_LENGTH = "totalLength";
    public static final String DOWNLOAD_LENGTH = "downloadLength";
    public static final String NETWORK_SPEED = "networkSpeed";
    public static final String STATE = "state";
    public static final String BOOK_ID = "bookId";
    public static final String SECTION_ID = "sectionId";
    public static final String DOWNLOAD_REQUEST = "downloadRequest";
    public static final String DATA = "data";

    /**
     * Unique key of the task's row; every single-row DAO call matches on it.
     */
    private String taskKey;
    private String url;
    private String targetFolder;
    private String targetPath;
    private String fileName;
    private float progress;
    private long totalLength;
    private long downloadLength;
    private long networkSpeed;
    private int state;
    /**
     * Set only through setData or a loaded row; stays null for data that is not a
     * BookSectionTabEntity.
     */
    private String bookId;
    private String sectionId;
    private GetRequest request;
    private Serializable data;
    private DownloadListener listener;

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 0 to 1.
     */
    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    /**
     * Bytes a second.
     */
    public long getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBookId() {
        return bookId;
    }

    public String getSectionID() {
        return sectionId;
    }

    public GetRequest getRequest() {
        return request;
    }

    public void setRequest(GetRequest request) {
        this.request = request;
    }

    public Serializable getData() {
        return data;
    }

    /**
     * A section's data also gives the task its book and section id.
     */
    public void setData(Serializable data) {
        this.data = data;
        // Other data leaves bookId and sectionId as they were, so replacing a section's data with
        // something else keeps the old ids.
        if (data instanceof BookSectionTabEntity) {
            bookId = ((BookSectionTabEntity) data).getBookId();
            sectionId = ((BookSectionTabEntity) data).getSectionId();
        }
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * A blob column gets null when its object is null or cannot be serialized, so a failure stores
     * an empty column instead of throwing.
     */
    public static ContentValues buildContentValues(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put(TASK_KEY, info.taskKey);
        values.put(URL, info.url);
        values.put(TARGET_FOLDER, info.targetFolder);
        values.put(TARGET_PATH, info.targetPath);
        values.put(FILE_NAME, info.fileName);
        values.put(PROGRESS, info.progress);
        values.put(TOTAL_LENGTH, info.totalLength);
        values.put(DOWNLOAD_LENGTH, info.downloadLength);
        values.put(NETWORK_SPEED, info.networkSpeed);
        values.put(STATE, info.state);
        values.put(BOOK_ID, info.bookId);
        values.put(SECTION_ID, info.sectionId);
        // GetRequest is Serializable and holds only its url, so this blob keeps what a later
        // request needs.
        values.put(DOWNLOAD_REQUEST, toBytes(info.request));
        values.put(DATA, toBytes(info.data));
        return values;
    }

    /**
     * Expects a cursor already positioned on a row; each column is looked up by name, so the order
     * of columns in the query does not matter.
     */
    public static DownloadInfo parseCursorToBean(Cursor cursor) {
        DownloadInfo info = new DownloadInfo();
        info.taskKey = cursor.getString(cursor.getColumnIndex(TASK_KEY));
        info.url = cursor.getString(cursor.getColumnIndex(URL));
        info.targetFolder = cursor.getString(cursor.getColumnIndex(TARGET_FOLDER));
        info.targetPath = cursor.getString(cursor.getColumnIndex(TARGET_PATH));
        info.fileName = cursor.getString(cursor.getColumnIndex(FILE_NAME));
        info.progress = cursor.getFloat(cursor.getColumnIndex(PROGRESS));
        info.totalLength = cursor.getLong(cursor.getColumnIndex(TOTAL_LENGTH));
        info.downloadLength = cursor.getLong(cursor.getColumnIndex(DOWNLOAD_LENGTH));
        info.networkSpeed = cursor.getLong(cursor.getColumnIndex(NETWORK_SPEED));
        info.state = cursor.getInt(cursor.getColumnIndex(STATE));
        info.bookId = cursor.getString(cursor.getColumnIndex(BOOK_ID));
        info.sectionId = cursor.getString(cursor.getColumnIndex(SECTION_ID));
        // A blob that cannot be read back becomes null after fromBytes logs the error, so the row
        // still loads but without its request.
        info.request = (GetRequest) fromBytes(cursor.getBlob(cursor.getColumnIndex(DOWNLOAD_REQUEST)));
        // A row whose data blob is empty keeps its bookId and sectionId, since those are read from
        // their own columns.
        info.data = (Serializable) fromBytes(cursor.getBlob(cursor.getColumnIndex(DATA)));
        return info;
    }

    /**
     * Null maps to null, and any serialization error is logged and also gives null.
     */
    private static byte[] toBytes(Serializable object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffer into bytes before the array is taken.
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            BaitingSDkLogger.e(e);
            return null;
        }
    }

    /**
     * Reads one serialized object; a null blob or any read error, including an unknown class,
     * gives null after logging.
     */
    private static Object fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            BaitingSDkLogger.e(e);
            return null;
        }
    }
}
