/*
 * Downloads a URL to a file with a shared OkHttp client, and resumes through a Range header when a
 * start or end offset is given. A 200 reply overwrites the file and a 206 reply appends to it.
 * Progress goes out through the ProgressData total and downsize fields, counted from the start
 * offset. The StopAble is polled before each buffer read, and the streams and the response body
 * are closed in the finally block whatever the outcome.
 */
package com.fendabex.comlib.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fendabex.frame.P;
import com.fendabex.frame.exception.FileDownloadException;
import com.fendabex.frame.exception.NotHaveMemoryException;
import com.fendabex.frame.file.FileSystem;
import com.fendabex.frame.net.Download;
import com.fendabex.frame.task.ProgressUpAble;
import com.fendabex.frame.task.StopAble;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class OkHttpDownload implements Download {
    static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 15 * 1000; // 15s
    static final int DEFAULT_READ_TIMEOUT_MILLIS = 20 * 1000; // 20s
    static final int DEFAULT_WRITE_TIMEOUT_MILLIS = 20 * 1000; // 20s

    /**
     * One client is shared by every instance.
     */
    private static final OkHttpClient client = HttpClientHelp.getHttpClient();

    /**
     * Builds a client with the timeouts declared above.
     */
    private static OkHttpClient defaultOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        client.setReadTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        return client;
    }

    Context context;
    /**
     * Bytes read per loop pass; the one-argument constructor sets 2048.
     */
    int bufSize = 1024;

    public OkHttpDownload(Context context, int bufSize) {
        super();
        this.context = context;
        this.bufSize = bufSize;
    }

    public OkHttpDownload(Context context) {
        this(context, 2 * 1024);
    }

    /**
     * Returns true when the file is complete, or when a stop request ended the transfer. A 404
     * returns false; the declared exceptions reach the caller, and any other exception is printed
     * and returns false.
     */
    @Override
    public boolean download(String downurl, long startPos, long endPos,
                            String savepath, ProgressUpAble<ProgressData> pu, StopAble sa)
            throws FileDownloadException, IOException, NotHaveMemoryException {

        ProgressData pd = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        InputStream is = null;
        ResponseBody responseBody = null;

        int bufsize = bufSize;

        try {
            // When pu is non-null, pd is its instance; the later pu != null guards rely on this
            // pairing.
            if (pu == null) {
                pd = null;
            } else {
                pd = pu.getDataInstance(false);
            }
            if (pd != null) {
                pd.total = 0;
                pd.savepath = savepath;
                pd.url = downurl;
            }

            // An initial zero-progress report is sent before the connection is made.
            if (pu != null) {
                pd.downsize = 0;
                pu.progressUpdate(pd);
            }
            P.p("download " + downurl);
            Request.Builder builder = new Request.Builder().url(downurl.toString());
            // No-cache and no-store make every call fetch from the server.
            builder.cacheControl(new CacheControl.Builder().noCache().noStore().build());
            int downLoadFileSize = 0;
            // Negative offsets become 0, and the header is sent only if either offset is positive.
            // Start 1000 with end 0 gives "bytes=1000-"; with end 1999 it gives "bytes=1000-1999",
            // whose end is inclusive in HTTP.
            if (endPos < 0) {
                endPos = 0;
            }
            if (startPos < 0) {
                startPos = 0;
            }
            if (endPos > 0 || startPos > 0) {
                builder.addHeader("Range", "bytes=" + startPos
                        + (endPos > 0 ? "-" + endPos : "-"));
            }

            Response downRsp = client.newCall(builder.build()).execute();
            final int responseCode = downRsp.code();

            responseBody = downRsp.body();

            // contentLength is -1 when the server gives no length, and the value is cut to int.
            int fileSize = (int) responseBody.contentLength();// 根据响应获取文件大小

            P.p("文件大小  ：" + fileSize + "  " + downurl);
            File savepathf = new File(savepath);
            File dir = savepathf.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileSystem.checkAvailableMemorySize(savepathf.getParent(), fileSize);
            // 200 means the whole body, so an existing file is replaced. 206 appends to it, and
            // 416 with a nonzero start is taken as already complete.
            if (responseCode == 200) {// 200
                if (savepathf.exists()) {
                    savepathf.delete();
                }
                fos = new FileOutputStream(savepathf);

            } else if (responseCode == 206) {// 206
                fos = new FileOutputStream(savepathf, true);
            } else if (responseCode == 416 && startPos != 0) {
                // Range 超出文件範圍
                return true;
            }

            else if (responseCode == 404) {
                // A 404 shows a message on the main thread and reports failure without writing
                // anything.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "您的网络不稳定", Toast.LENGTH_LONG)
                                .show();
                    }
                });
                return false;
            } else {
                // Any other status, including 416 with start 0, throws before any file is opened.
                throw new FileDownloadException(
                        "在FileDownload 里面。"
                                + "HttpURLConnection.HTTP不ok"
                                + responseCode
                );
            }
            // Counting from startPos makes resumed progress absolute within the whole file.
            downLoadFileSize = (int) startPos;

            is = responseBody.byteStream();
            byte[] buf = new byte[bufsize];
            bos = new BufferedOutputStream(fos);

            if (pd != null) {
                // A start of 1000 with a 4000-byte body gives a total of 5000, and downsize begins
                // at 1000.
                pd.total = (int) startPos + fileSize;
                pd.savepath = savepath;
                pd.url = downurl;
            }

            if (pu != null) {
                pd.downsize = downLoadFileSize;
                pu.progressUpdate(pd);
            }

            int numread = 0;
            while (sa == null || sa.getIsContinue()) {
                numread = is.read(buf);
                if (numread == -1) {
                    break;
                }
                bos.write(buf, 0, numread);
                downLoadFileSize = downLoadFileSize + numread;

                if (pu != null) {
                    pd.downsize = downLoadFileSize;
                    pu.progressUpdate(pd);
                }
            }

            // 被停止时立即关闭响应
            if (numread != -1) {
                // numread is not -1 only when a stop ended the loop, including a stop before the
                // first read, so the body is closed without reading to the end.
                responseBody.close();

            }
            // Flushed here so that a failed write reaches the caller rather than the finally.
            bos.flush();

        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing runs in order: input, buffered output (which flushes into fos), fos, then
            // the body. Each close failure is printed and not rethrown.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                P.p("关闭顶顶顶");
            }
            if (bos != null) {
                try {
                    bos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (responseBody != null) {
                try {
                    responseBody.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    @Override
    public boolean download(String url, String savepath, ProgressUpAble<ProgressData> pu, StopAble sa) throws FileDownloadException, IOException, NotHaveMemoryException {
        // Offsets of 0 send no Range header, so the whole file is fetched and any existing file is
        // overwritten on a 200.
        return download(url, 0, 0, savepath, pu, sa);
    }
}
