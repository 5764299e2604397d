/*
 * Downloads a URL into a local file over OkHttp, optionally resuming from a byte offset with a
 * Range header. The download method builds an uncached request and checks free space for the
 * reported body length. It then truncates or appends to the file depending on the status code and
 * copies the body in bufSize chunks. Progress goes through one reused ProgressData object, and a
 * StopAble is polled before every read so that another thread can end the loop.
 */
package com.garveto.hdbaiting.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownload implements Download {

    static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 15000;
    static final int DEFAULT_READ_TIMEOUT_MILLIS = 20000;
    static final int DEFAULT_WRITE_TIMEOUT_MILLIS = 20000;

    /**
     * One client is shared by all instances and built by HttpClientHelp, so its timeouts and other
     * settings come from there.
     */
    private static final OkHttpClient client = HttpClientHelp.getHttpClient();

    private static OkHttpClient defaultOkHttpClient() {

        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .build();
        return client;
    }

    Context context;

    public OkHttpDownload(Context context) {
        // Default copy buffer of 2048 bytes per read.
        this(context, 2048);
    }

    public OkHttpDownload(Context context, int bufferSize) {
        this.context = context;
        this.bufSize = bufferSize;
    }

    int bufSize;

    /**
     * Range1 is the first byte and Range2 the last byte to fetch, with 0 meaning open. Returns
     * true on completion, on cancellation or on a 416 for a nonzero start, and false on a 404 or a
     * caught runtime exception.
     */
    @SuppressWarnings("resource")
    @Override
    public boolean download(String url, long Range1, long Range2, String SavePath,
                            ProgressUpAble<ProgressData> progressUpAble, StopAble stopAble)
            throws FileDownloadException, IOException, NotHaveMemoryException {
        int len = -1;
        ResponseBody body = null;
        InputStream is = null;
        FileOutputStream fOut = null;
        BufferedOutputStream osw = null;
        try {
            int responseCode = -1;
            final int BUF_SIZE = bufSize;

            ProgressData progressData = progressUpAble == null ? null : progressUpAble
                    .getDataInstance(false);// 节约一个对象，多次使用（费可靠性）
            if (progressData != null) {
                progressData.total = 0;
                progressData.savepath = SavePath;
                progressData.url = url;
            }
            if (progressUpAble != null) {
                progressData.downsize = 0;
                progressUpAble.progressUpdate(progressData);
            }

            Request.Builder builder = new Request.Builder().url(url.toString());
            // noCache and noStore force a fresh network response and keep partial bodies out of
            // the HTTP cache.
            builder.cacheControl(new CacheControl.Builder().noCache()
                    .noStore()
                    .build());


            if(Range2 < 0){
                Range2 = 0;
            }

            if(Range1<0){
                Range1 = 0;
            }


            // Example: Range1 1000 with Range2 0 sends bytes=1000-, Range1 0 with Range2 499 sends
            // bytes=0-499, and both 0 sends no header and fetches the whole file.
            if (Range2 > 0 || Range1 > 0) {
                String end = "-";
                if (Range2 > 0) {
                    end = "-" + Range2;
                }
                builder.addHeader("Range", "bytes=" + Range1 + end);
            }
            final Response response =  client.newCall(builder.build()).execute();
            responseCode = response.code();

            body = response.body();

            // OkHttp reports -1 when the length is unknown. This length covers only the bytes
            // still to come, not the whole file.
            int file_size = (int) body.contentLength();



            File file = new File(SavePath);// 本地创建
            File out = file.getParentFile();
            if (!out.exists()) {
                out.mkdirs();
            }
            // Space is checked before the file is opened or truncated, so a shortfall leaves the
            // existing file untouched.
            com.garveto.hdbaiting.utils.FileUtil.checkAvailableMemorySize(file.getParent(), file_size);


            // Progress counts from the resume offset: with Range1 1000 and a 500-byte body, total
            // is 1500 and downsize starts at 1000.
            int down_step = (int) Range1;
            // A 200 means the server sent the whole body, so any old file is replaced. A 206 means
            // the requested range, which is appended to what is already there.
            if (responseCode == 200) {
                if (file.exists()) {
                    file.delete();
                }
                fOut = new FileOutputStream(file);
            } else if (responseCode == 206) {
                fOut = new FileOutputStream(file, true);
            } else if (responseCode == 416 && Range1 != 0) {
                // A 416 on a nonzero start means nothing lies past that offset, and the download
                // is treated as already complete.
                return true;
            }
            if (responseCode == 404) {
                // The message is shown on the main thread; nothing is written.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "您的网络不稳定", Toast.LENGTH_LONG).show();
                    }
                });
                return false;
            } else if (responseCode != 200
                    && responseCode != 206) {
                throw new FileDownloadException("在FileDownload 里面。" + "HttpURLConnection.HTTP不ok"
                        + responseCode);
            }



            is = body.byteStream();
            byte[] buf = new byte[BUF_SIZE];
            osw = new BufferedOutputStream(fOut);

            if (progressData != null) {
                progressData.total = file_size + down_step;
                progressData.savepath = SavePath;
                progressData.url = url;
            }
            if (progressUpAble != null) {
                progressData.downsize = down_step;
                progressUpAble.progressUpdate(progressData);
            }

            // 保存文件
            while (true) {

                /**
                 * 观察者
                 */

                if (stopAble != null && !stopAble.getIsContinue()) {
                    body.close();
                    return true;
                }

                if ((len = is.read(buf)) == -1) {
                    // Flushed here so that a failed write reaches the caller rather than the finally.
                    osw.flush();
                    return true;
                }

                osw.write(buf, 0, len);
                down_step += len;
                if (progressUpAble != null) {
                    progressData.downsize = down_step;
                    progressUpAble.progressUpdate(progressData);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (osw != null) {
                try {
                    osw.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    osw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fOut != null) {
                try {
                    fOut.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (body != null) {
                try {
                    body.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a runtime exception: the declared exceptions go to the caller.
        return false;
    }

    @Override
    public boolean download(String url, String SavePath,
                            ProgressUpAble<ProgressData> progressUpAble, StopAble stopAble)
            throws FileDownloadException, IOException, NotHaveMemoryException {
        // Offsets of 0 send no Range header, so this always fetches the whole file and overwrites
        // it on a 200.
        return download(url, 0, 0, SavePath, progressUpAble, stopAble);
    }


}
