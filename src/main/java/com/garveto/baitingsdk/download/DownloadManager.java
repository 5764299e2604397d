package com.garveto.baitingsdk.download;

import android.os.Handler;
import android.os.Looper;

import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.entity.BookTabEntity;
import com.garveto.baitingsdk.download.db.entity.DownloadInfo;
import com.garveto.baitingsdk.download.db.entity.SectionTabEntity;
import com.garveto.baitingsdk.download.encrypt.AESFileUtils;
import com.garveto.baitingsdk.download.http.request.GetRequest;
import com.garveto.baitingsdk.download.listener.DownloadListener;
import com.garveto.baitingsdk.util.BaitingSDkLogger;
import com.garveto.baitingsdk.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the download tasks, a few at a time, and keeps each in download_table so a paused or
 * interrupted task resumes where it stopped. A section's audio, once complete, is encrypted (as
 * AESFileUtils does) and recorded in the book and section tables, where the player finds it.
 * Listeners hear of each task on the main thread.
 */
public class DownloadManager {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;
    /**
     * Stopped by stopTask; resumes like a paused task.
     */
    public static final int STOP = 6;

    private static final String TAG = "DownloadManager";
    private static final int MAX_RUNNING = 3;
    private static final long NOTIFY_INTERVAL_MS = 300;

    private static DownloadManager sInstance;

    private final Map<String, DownloadInfo> mInfos = new LinkedHashMap<>();
    private final Map<String, DownloadTask> mTasks = new HashMap<>();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(MAX_RUNNING);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mTargetFolder;
    /**
     * Held while a finished section is recorded: AESFileUtils keeps the file it encrypts in static
     * fields, and two sections of a new book would each add the book's row.
     */
    private final Object mSaveLock = new Object();

    static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    /**
     * Takes up the stored tasks. Those that were waiting or running when the app ended are paused.
     */
    private DownloadManager() {
        mTargetFolder = FileUtil.getDiskFileDir(GobaitingDownload.getContext()) + File.separator + "download";
        for (DownloadInfo info : DownloadDBManager.INSTANCE.getAll()) {
            if (info.getState() == WAITING || info.getState() == DOWNLOADING) {
                info.setState(PAUSE);
                DownloadDBManager.INSTANCE.update(info);
            }
            mInfos.put(info.getTaskKey(), info);
        }
    }

    public synchronized DownloadInfo getDownloadInfo(String taskKey) {
        return mInfos.get(taskKey);
    }

    public synchronized DownloadInfo getDownloadInfoBySectionId(String sectionId) {
        for (DownloadInfo info : mInfos.values()) {
            if (sectionId != null && sectionId.equals(info.getSectionID())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Starts or resumes the task taskKey. A new task's file is named after its url.
     */
    public void addTask(String taskKey, GetRequest request, DownloadListener listener) {
        addTask(null, taskKey, null, request, listener);
    }

    /**
     * Starts or resumes the task taskKey, saving to fileName in the download folder.
     */
    public void addTask(String fileName, String taskKey, GetRequest request, DownloadListener listener) {
        addTask(fileName, taskKey, null, request, listener);
    }

    /**
     * Starts or resumes the download of a section's audio.
     */
    public void addTask(String taskKey, BookSectionTabEntity data, GetRequest request, DownloadListener listener) {
        addTask(null, taskKey, data, request, listener);
    }

    /**
     * A task that is waiting, running or finished is left as it is (only a listener given is
     * taken). Any other is queued. A listener of null keeps the task's listener.
     */
    private synchronized void addTask(String fileName, String taskKey, Serializable data, GetRequest request,
                                      DownloadListener listener) {
        DownloadInfo info = mInfos.get(taskKey);
        if (info == null) {
            info = new DownloadInfo();
            info.setTaskKey(taskKey);
            info.setUrl(request.getUrl());
            info.setData(data);
            if (fileName == null) {
                fileName = data instanceof BookSectionTabEntity
                        ? "section_" + ((BookSectionTabEntity) data).getSectionId()
                        : nameOf(request.getUrl());
            }
            info.setFileName(fileName);
            info.setTargetFolder(mTargetFolder);
            info.setTargetPath(mTargetFolder + File.separator + fileName);
            info.setState(NONE);
            mInfos.put(taskKey, info);
        }
        if (listener != null) {
            info.setListener(listener);
        }
        int state = info.getState();
        if (state == WAITING || state == DOWNLOADING || state == FINISH) {
            return;
        }
        info.setRequest(request);
        info.setState(WAITING);
        DownloadDBManager.INSTANCE.replace(info);
        DownloadTask task = new DownloadTask(info);
        mTasks.put(taskKey, task);
        task.future = mExecutor.submit(task);
        postProgress(info);
    }

    public void pauseTask(String taskKey) {
        halt(taskKey, PAUSE);
    }

    public void stopTask(String taskKey) {
        halt(taskKey, STOP);
    }

    /**
     * Ends the task and forgets it: its row and its file (a partial download, or a finished one
     * that isn't a section's) are deleted.
     */
    public void removeTask(String taskKey) {
        DownloadInfo info;
        synchronized (this) {
            DownloadTask task = mTasks.remove(taskKey);
            if (task != null) {
                task.halt = STOP;
                task.future.cancel(false);
            }
            info = mInfos.remove(taskKey);
        }
        DownloadDBManager.INSTANCE.delete(taskKey);
        if (info != null && info.getTargetPath() != null) {
            File file = new File(info.getTargetPath());
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Deletes a section's download: its encrypted file, its rows (the book's too when it was the
     * book's last section) and its task.
     */
    public void removeASectionTaskBySectionId(String sectionId) {
        DownloadDBManager.INSTANCE.deleteBySectionId(sectionId);
        DownloadInfo info = getDownloadInfoBySectionId(sectionId);
        if (info != null) {
            removeTask(info.getTaskKey());
        }
    }

    /**
     * Deletes every downloaded section of the book, and the book's tasks.
     */
    public void removeAbookTaskByBookId(String bookId) {
        DownloadDBManager.INSTANCE.deleteByBookId(bookId);
        List<String> taskKeys = new ArrayList<>();
        synchronized (this) {
            for (DownloadInfo info : mInfos.values()) {
                if (bookId != null && bookId.equals(info.getBookId())) {
                    taskKeys.add(info.getTaskKey());
                }
            }
        }
        for (String taskKey : taskKeys) {
            removeTask(taskKey);
        }
    }

    /**
     * A queued task ends at once; a running one at its next read.
     */
    private void halt(String taskKey, int state) {
        DownloadInfo info;
        synchronized (this) {
            DownloadTask task = mTasks.get(taskKey);
            if (task == null) {
                return;
            }
            task.halt = state;
            // a running task keeps its place, and its file, until it ends itself
            if (!task.future.cancel(false) || task.info.getState() == DOWNLOADING) {
                return;
            }
            mTasks.remove(taskKey);
            info = task.info;
            info.setState(state);
        }
        DownloadDBManager.INSTANCE.update(info);
        postProgress(info);
    }

    private static String nameOf(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? String.valueOf(url.hashCode()) : name;
    }

    private synchronized void taskEnded(DownloadTask task) {
        if (mTasks.get(task.info.getTaskKey()) == task) {
            mTasks.remove(task.info.getTaskKey());
        }
    }

    private void postProgress(final DownloadInfo info) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener != null) {
                    listener.onProgress(info);
                }
            }
        });
    }

    private void postFinish(final DownloadInfo info) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener != null) {
                    listener.onProgress(info);
                    listener.onFinish(info);
                }
            }
        });
    }

    private void postError(final DownloadInfo info, final String errorMsg, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener != null) {
                    listener.onError(info, errorMsg, e);
                }
            }
        });
    }

    /**
     * Encrypts the downloaded audio and records it: the section's row with the file's path and
     * key, and the book's row if the book has none yet.
     */
    private void saveSection(DownloadInfo info) throws IOException {
        BookSectionTabEntity entity = (BookSectionTabEntity) info.getData();
        List<String> keyAndPath = AESFileUtils.testAESJia(info.getTargetPath(), GobaitingDownload.getContext());
        if (keyAndPath.size() != 2) {
            throw new IOException("encryption failed: " + info.getTargetPath());
        }
        if (DownloadDBManager.INSTANCE.getBookTabEntity(entity.getBookId()) == null) {
            BookTabEntity book = new BookTabEntity();
            book.setBookID(entity.getBookId());
            book.setTitle(entity.getBookTitle());
            book.setCover(entity.getCover());
            book.setAuthor(entity.getAuthor());
            book.setRecorder(entity.getRecorder());
            book.setTime(String.valueOf(System.currentTimeMillis()));
            DownloadDBManager.INSTANCE.replaceBookTabEntity(book);
        }
        SectionTabEntity section = new SectionTabEntity();
        section.setSectionID(entity.getSectionId());
        section.setBookID(entity.getBookId());
        section.setTitle(entity.getSectionTitle());
        section.setLength(entity.getLength());
        section.setFile_size(entity.getFile_size());
        section.setSecKey(keyAndPath.get(0));
        section.setLocPath(keyAndPath.get(1));
        DownloadDBManager.INSTANCE.replaceSectionTabEntity(section);
    }

    private class DownloadTask implements Runnable {
        final DownloadInfo info;
        Future<?> future;
        /**
         * 0 while it may run; PAUSE or STOP once halted.
         */
        volatile int halt;

        DownloadTask(DownloadInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            try {
                if (download()) {
                    if (info.getData() instanceof BookSectionTabEntity) {
                        synchronized (mSaveLock) {
                            saveSection(info);
                        }
                    }
                    info.setProgress(1f);
                    info.setState(FINISH);
                    DownloadDBManager.INSTANCE.update(info);
                    postFinish(info);
                } else {
                    info.setState(halt);
                    DownloadDBManager.INSTANCE.update(info);
                    postProgress(info);
                }
            } catch (Exception e) {
                BaitingSDkLogger.e(TAG, "download " + info.getUrl() + " == " + e);
                info.setState(ERROR);
                DownloadDBManager.INSTANCE.update(info);
                postError(info, e.getMessage(), e);
            } finally {
                taskEnded(this);
            }
        }

        /**
         * Fetches the rest of the file into targetPath. False when halted before the end.
         */
        private boolean download() throws IOException {
            synchronized (DownloadManager.this) {
                if (halt != 0) {
                    return false;
                }
                info.setState(DOWNLOADING);
            }
            postProgress(info);
            File file = new File(info.getTargetPath());
            File folder = file.getParentFile();
            if (folder != null && !folder.exists()) {
                folder.mkdirs();
            }
            long start = file.exists() ? file.length() : 0;
            Response response = info.getRequest().execute(start);
            try {
                if (start > 0 && response.code() == 416) {
                    // the file was already complete
                    return true;
                }
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + info.getUrl());
                }
                if (response.code() != 206) {
                    start = 0;
                }
                ResponseBody body = response.body();
                long contentLength = body.contentLength();
                long total = contentLength < 0 ? -1 : start + contentLength;
                info.setTotalLength(total);
                long done = start;
                long lastNotify = System.currentTimeMillis();
                long lastDone = done;
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(file, start > 0);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        if (halt != 0) {
                            return false;
                        }
                        out.write(buffer, 0, len);
                        done += len;
                        info.setDownloadLength(done);
                        if (total > 0) {
                            info.setProgress((float) done / total);
                        }
                        long now = System.currentTimeMillis();
                        if (now - lastNotify >= NOTIFY_INTERVAL_MS) {
                            info.setNetworkSpeed((done - lastDone) * 1000 / (now - lastNotify));
                            lastNotify = now;
                            lastDone = done;
                            DownloadDBManager.INSTANCE.update(info);
                            postProgress(info);
                        }
                    }
                } finally {
                    out.close();
                }
                if (total > 0 && done < total) {
                    throw new IOException("incomplete: " + done + " of " + total + " bytes");
                }
                info.setTotalLength(done);
                return true;
            } finally {
                response.close();
            }
        }
    }
}
