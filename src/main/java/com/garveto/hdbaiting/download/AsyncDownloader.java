/*
 * Downloads files on a caller-supplied pool and reports the results on the main thread. startDown
 * builds a key from the URL, directory and name, and refuses a key that is already in flight. It
 * wraps a Run in an MFutureTask that also serves as the downloader's stop flag. Run writes to a
 * ".tmp" file, resuming from that file's current length, renames it on success and posts a Result
 * to the handler. The handler drops the key from the map and then calls the callback. stopDown
 * removes the key and cancels the task.
 */
package com.garveto.hdbaiting.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AndroidRuntimeException;

import com.garveto.hdbaiting.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

public class AsyncDownloader {
    public interface DownloadBackCall {
        public void onDownloadSucceed(String url, String filePath);

        public void onDownloadFail(String url, boolean notEnoughMemory);
    }

    private static final String OBJ_TAG = AsyncDownloader.class.getName() + ".obj";

    public static AsyncDownloader getInstance(Context context) {
        // Enforcing the UI thread also makes the constructor's Handler bind to the main looper, so
        // every callback lands on the main thread.
        if (!ThreadHelp.checkIsUiThread())
            throw new AndroidRuntimeException("你他妈的，请在UI线程中");
        context = context.getApplicationContext();
        MyApplication mApp = MyApplication.getInstance();
        AsyncDownloader mAsyncDownloader;
        // One instance is stored in MyApplication under OBJ_TAG and reused by later calls.
        Object O = mApp.getObj(OBJ_TAG);
        if (O == null) {
            mAsyncDownloader = new AsyncDownloader(context);
            mApp.setObj(OBJ_TAG, mAsyncDownloader);
        } else {
            mAsyncDownloader = (AsyncDownloader) O;
        }
        return mAsyncDownloader;
    }

    private Context context;
    private final Map<String, MFutureTask<Void>> dowsTasks;

    private AsyncDownloader(Context context) {
        this.context = context;
        dowsTasks = new HashMap<String, MFutureTask<Void>>();
    }

    private static String createDonwingKey(String fileUrl, String saveDic,
                                           String saveName) {
        // Plain concatenation, e.g. url "u", dir "d" and name "n" give the key "udn".
        return fileUrl + saveDic + saveName;
    }

    public int startDown(final String fileUrl, final String saveDic,
                         final String saveName, final DownloadBackCall bc, ProgressUpAble<Download.ProgressData> mProgressUpAble, ThreadPoolExecutor mTaskExecutor) {

        String key = createDonwingKey(fileUrl, saveDic, saveName);
        // Returns 0 when the same key is already downloading and 1 when a new task was queued.
        boolean isDowning = dowsTasks.containsKey(key);
        if (isDowning) {
            return 0;
        }
        Run run = new Run(new OkHttpDownload(context, 2048), fileUrl, saveDic, saveName, bc, mProgressUpAble);
        MFutureTask<Void> task = new MFutureTask<Void>(run, null);
        // The task is handed to Run before it executes, so the downloader can poll it through
        // StopAble from the first byte on.
        run.setStopAble(task);
        dowsTasks.put(key, task);
        mTaskExecutor.execute(task);
        return 1;
    }

    public boolean stopDown(String key) {
        // Removing the entry first means the handler's identity check no longer matches, so the
        // cancelled run cannot remove a newer task for the same key.
        MFutureTask<Void> mMFutureTask = dowsTasks.remove(key);
        if (mMFutureTask != null) {
            // cancel() sets the flag the downloader polls, and cancel(true) also interrupts the
            // worker if it has started. The method returns true even when no task matched the key.
            mMFutureTask.cancel();
            mMFutureTask.cancel(true);
        }
        return true;
    }

    private static final int MESSAGE_POST_Succeed = 1, MESSAGE_POST_Fail = -1;

    private class Run implements Runnable {
        final Download downloader;
        final String fileUrl;
        final String saveName;
        final String saveDic;
        final DownloadBackCall bc;
        final ProgressUpAble<Download.ProgressData> mProgressUpAble;
        StopAble stopAble;

        public Run(Download downloader, String fileUrl, String saveDic,
                   String saveName, DownloadBackCall bc, ProgressUpAble<Download.ProgressData> mProgressUpAble) {
            super();
            this.fileUrl = fileUrl;
            this.saveName = saveName;
            this.saveDic = saveDic;
            this.bc = bc;
            this.mProgressUpAble = mProgressUpAble;
            this.downloader = downloader;
        }

        public void setStopAble(StopAble stopAble) {
            this.stopAble = stopAble;
        }

        @Override
        public void run() {
            final long startPos = 0;
            boolean isDowned = false;
            String filePath = saveDic + File.separator + saveName;
            String tmpPath = filePath + tmpSuffix;
            File tmpFile = null, file = new File(filePath);
            // An existing final file counts as already downloaded and is reported as success
            // without any network work.
            if (file.exists()) {//如果存在，说明文件下载过
                isDowned = true;
                file.getAbsolutePath();
                succeed();
                return;
            } else {//文件没下载过
                tmpFile = new File(tmpPath);
                String tmpPathA = tmpFile.getAbsolutePath();
                long startPos2 = 0;
                if (tmpPathA == null) {
                    tmpPathA = new File(tmpPath).getAbsolutePath();
                } else {
                    tmpFile = new File(tmpPathA);
                    // File.length() is 0 for a missing file, so a fresh download starts at 0 and a
                    // leftover .tmp resumes from its size.
                    startPos2 = tmpFile.length();
                }

                long currentPosition = startPos2;
                try {
                    isDowned = downloader.download(fileUrl, currentPosition, startPos, tmpPathA, mProgressUpAble, stopAble);
                } catch (FileDownloadException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NotHaveMemoryException e) {
                    fail(true);
                    return;
                }
                if (isDowned) {//如果下载成功，修改该文件的名字
                    // Cuts off the four characters of ".tmp", e.g. "/d/a.mp3.tmp" becomes
                    // "/d/a.mp3". A failed rename turns the run into a failure.
                    String filePathA = tmpPathA.substring(0, tmpPathA.length() - 4);
                    isDowned = new File(tmpPathA).renameTo(new File(filePathA));
                }
            }
            if (isDowned)
                succeed();
            else
                fail();

        }

        private void succeed() {
            Message msg;
            // The StopAble is attached so the handler can tell whether the map entry still belongs
            // to this run.
            msg = sHandler.obtainMessage(MESSAGE_POST_Succeed,
                    new Result(AsyncDownloader.this, fileUrl, saveDic, saveName, bc));
            ((Result) msg.obj).task = stopAble;
            sHandler.sendMessage(msg);
        }

        private void fail(boolean notEnoughMemory) {
            Message msg;
            msg = sHandler.obtainMessage(MESSAGE_POST_Fail,
                    new Result(AsyncDownloader.this, fileUrl, saveDic, saveName, bc));
            // arg1 carries the memory flag: 1 for not enough memory, 0 otherwise.
            msg.arg1 = notEnoughMemory ? 1 : 0;
            ((Result) msg.obj).task = stopAble;
            sHandler.sendMessage(msg);
        }

        private void fail() {
            fail(false);
        }
    }

    private class MFutureTask<V> extends FutureTask<V> implements StopAble {
        /**
         * Volatile because stopDown writes it on the caller's thread while the worker thread reads
         * it.
         */
        private volatile boolean isContinue;

        public MFutureTask(Runnable runnable, V result) {
            super(runnable, result);
            isContinue = true;
        }

        @Override
        public boolean getIsContinue() {
            return isContinue;
        }

        @Override
        public void cancel() {
            isContinue = false;
        }

        @Deprecated
        @Override
        public Runnable getCancelObserver() {
            return null;
        }

        @Deprecated
        @Override
        public void setCancelObserver(Runnable r) {
        }
    }

    class Result {
        public String fileUrl;
        public String saveDic;
        public String saveName;
        public AsyncDownloader mAsyncDownloader;
        DownloadBackCall bc;
        StopAble task;

        public Result(AsyncDownloader mAsyncDownloader, String fileUrl, String saveDic,
                      String saveName, DownloadBackCall bc) {
            super();
            this.fileUrl = fileUrl;
            this.saveDic = saveDic;
            this.saveName = saveName;
            this.mAsyncDownloader = mAsyncDownloader;
            this.bc = bc;
        }
    }

    /**
     * Created per instance during construction, which getInstance only allows on the UI thread.
     */
    private final InternalHandler sHandler = new InternalHandler();

    private static class InternalHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Result carries the downloader so this static handler can reach dowsTasks. The key is
            // removed before the callback when it still belongs to this run, so the callback may
            // restart the same download.
            Result result = (Result) msg.obj;
            String key = createDonwingKey(result.fileUrl, result.saveDic, result.saveName);
            // Identity comparison: a run that was stopped and replaced by a new startDown for the
            // same key leaves the new entry in place.
            if (result.task == result.mAsyncDownloader.dowsTasks.get(key))
                result.mAsyncDownloader.dowsTasks.remove(key);
            switch (msg.what) {
                case MESSAGE_POST_Succeed:
                    result.bc
                            .onDownloadSucceed(result.fileUrl, result.saveDic + File.separator + result.saveName);
                    break;
                case MESSAGE_POST_Fail:
                    // arg1 == 1 becomes notEnoughMemory true; any other value becomes false.
                    result.bc.onDownloadFail(result.fileUrl, msg.arg1 == 1 ? true : false);
                    break;
                default:
                    break;
            }
        }
    }

    private static final String tmpSuffix = ".tmp";
}
