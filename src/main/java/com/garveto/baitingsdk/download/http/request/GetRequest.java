package com.garveto.baitingsdk.download.http.request;

import com.garveto.baitingsdk.download.GobaitingDownload;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET of a file to download. It is kept with its task, so a paused task can be resumed later.
 */
public class GetRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Runs the request, asking for the bytes from startPosition on (a resumed download). A server
     * that ignores the range answers 200 with the whole file.
     */
    public Response execute(long startPosition) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (startPosition > 0) {
            builder.header("Range", "bytes=" + startPosition + "-");
        }
        return GobaitingDownload.getOkHttpClient().newCall(builder.build()).execute();
    }
}
