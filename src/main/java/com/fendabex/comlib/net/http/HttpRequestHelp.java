/*
 * Sends form-encoded POST requests or query-string GET requests through an Apache HttpClient, and
 * reads the body of a 200 response into a StringBuilder, with optional progress reporting and
 * cooperative stopping. Both request methods add the caller's headers and execute the request.
 * They then copy the status, cookies and headers into the caller's Result through fullResult, and
 * either decode the entity with toString or consume it. The StopAble is polled between chunks,
 * both while the POST body is written and while the response is read, and a stop aborts the
 * request. A non-200 status returns null, so callers read the status from the Result.
 */
package com.fendabex.comlib.net.http;

import com.fendabex.frame.NameValueP;
import com.fendabex.frame.task.ProgressData;
import com.fendabex.frame.task.ProgressUpAble;
import com.fendabex.frame.task.StopAble;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

@Deprecated
class HttpRequestHelp {

    /**
     * Null and empty input both give a new empty list; otherwise each pair is copied in order and
     * duplicates are kept.
     */
    public static List<NameValuePair> convertParams(
            NameValueP[] params) {
        List<NameValuePair> pairs;
        if (params == null || (params != null && params.length == 0)) {
            pairs = new ArrayList<NameValuePair>();
        } else {
            pairs = new ArrayList<NameValuePair>();
            for (NameValueP p : params) {
                pairs.add(new BasicNameValuePair(p.getName(), p.getValue()));
            }
        }
        return pairs;
    }

    /**
     * The encoding names both the form charset and the fallback charset for decoding the reply;
     * null is passed to toString as no default.
     */
    public static StringBuilder HttpRequestPostStr(
            final AbstractHttpClient httpClient,
            String Url, NameValueP[] params, NameValueP[] headers, Result outResult,
            final String encoding, ProgressUpAble<ProgressData<StringBuilder>> pa, final StopAble sa)
            throws Exception {
        StringBuilder contenStr = null;
        final HttpPost request = new HttpPost(Url);
        // writeTo is overridden so the body goes out in chunks, with the stop flag checked before
        // each one.
        UrlEncodedFormEntity ef = new UrlEncodedFormEntity(
                convertParams(params), encoding) {
            /**
             * <p>分段寫出請求內容，主要是 在點擊暫停的時候能快速停止</p>
             **/
            @Override
            public void writeTo(OutputStream outstream) throws IOException {
                int write_length, length;
                int start = 0;
                if (outstream == null) {
                    throw new IllegalArgumentException(
                            "Output stream may not be null");
                }
                // content is the encoded form bytes held by the library's StringEntity superclass.
                byte[] content = this.content;
                length = content.length;

                // Chunks aim for about 100 writes, then 10, then one. For 5000 bytes a chunk is
                // 50; for 500 bytes, 5 is under 10, so it is 50; for 50 bytes it is 0, then 5,
                // then all 50 bytes at once.
                write_length = length / 100;
                if (write_length < 10)
                    write_length = length / 10;
                if (write_length < 10)
                    write_length = length;

                length = length - start;

                // An empty body gives length 0 and write_length 0, so a single zero-byte write
                // happens and the loop ends.
                do {
                    // On stop, the bytes already written are flushed and the request is aborted
                    // before any more of the body is sent.
                    if (sa != null && !sa.getIsContinue()) {
                        outstream.flush();
                        request.abort();
                        break;
                    }
                    // This clips the last chunk: 1234 bytes gives chunks of 12, so 102 writes
                    // cover 1224 bytes and the last write is 10.
                    if (length < write_length) {
                        write_length = length;
                    }

                    outstream.write(content, start, write_length);

                    start = start + write_length;
                    length = length - write_length;
                } while (length != 0);
                outstream.flush();
            }
        };
        request.setEntity(ef);
        if (headers != null && headers.length != 0) {
            for (NameValueP p : headers) {
                request.setHeader(p.getName(), p.getValue());
            }
        }
        HttpResponse response = httpClient.execute(request);
        // Filled before the status check so the caller sees the status, cookies and headers even
        // when the body is not read.
        fullResult(outResult, httpClient, response);
        if (response.getStatusLine().getStatusCode() == 200) {
            contenStr = toString(response.getEntity(),
                    encoding == null ? null : Charset.forName(encoding), request,
                    httpClient, pa, sa);
        } else {
            // Consuming the entity releases the response content even though it is not returned.
            EntityUtils.consume(response.getEntity());
        }
        return contenStr;
    }

    public static StringBuilder HttpRequestGetStr(
            final DefaultHttpClient httpClient, String Url, NameValueP[] params,
            NameValueP[] headers, Result outResult, String encoding,
            ProgressUpAble<ProgressData<StringBuilder>> pa, StopAble sa)
            throws Exception {
        StringBuilder contenStr = null;
        StringBuilder query = null;
        if (params != null && params.length > 0) {
            for (NameValueP n : params) {
                if (query == null) {
                    query = new StringBuilder();
                    // If the URL already has a query, the first parameter is joined with "&", so
                    // "/p?a=1" plus b=2 becomes "/p?a=1&b=2".
                    if (Url.contains("?")) {
                        query.append("&");
                    } else {
                        query.append("?");
                    }
                } else {
                    query.append("&");
                }
                // Each pair is URL-encoded on its own with the given encoding and then joined.
                query.append(URLEncodedUtils.format(Collections.singletonList(
                        new BasicNameValuePair(n.getName(), n.getValue())), encoding));
            }
            Url = Url + query.toString();
        }
        final HttpGet request = new HttpGet(Url);
        if (headers != null && headers.length != 0) {
            for (NameValueP p : headers) {
                request.setHeader(p.getName(), p.getValue());
            }
        }
        HttpResponse response = httpClient.execute(request);
        fullResult(outResult, httpClient, response);
        if (response.getStatusLine().getStatusCode() == 200) {
            contenStr = toString(response.getEntity(),
                    encoding == null ? null : Charset.forName(encoding), request,
                    httpClient, pa, sa);
        } else {
            EntityUtils.consume(response.getEntity());
        }
        return contenStr;
    }

    /**
     * A null result makes this a no-op. A null response gives status 0 and no headers, and a null
     * client sets no cookies. The cookies are everything in the client's cookie store, not only
     * those from this response.
     */
    private static void fullResult(Result result, AbstractHttpClient httpClient,
                                   HttpResponse response) {
        if (result != null) {

            List<Cookie> cookies = httpClient == null ? null : httpClient
                    .getCookieStore().getCookies();
            Header[] headers = response == null ? null : response.getAllHeaders();

            int StatusCode = response == null ? 0 : response.getStatusLine()
                    .getStatusCode();
            result.setStatusCode(StatusCode);

            if (cookies != null) {
                NameValueP[] cookiePairs = new NameValueP[cookies.size()];
                for (int i = 0; i < cookiePairs.length; i++) {
                    Cookie c = cookies.get(i);
                    cookiePairs[i] = new NameValueP(c.getName(), c.getValue());
                }
                result.setCookies(cookiePairs);
            }
            if (headers != null) {
                NameValueP[] headerPairs = new NameValueP[headers.length];
                for (int i = 0; i < headerPairs.length; i++) {
                    Header c = headers[i];
                    headerPairs[i] = new NameValueP(c.getName(), c.getValue());
                }
                result.setHeaders(headerPairs);
            }
        }
    }

    /**
     * Reads the entity 1024 chars at a time into one builder. It returns null when the entity has
     * no content stream, and a partial text when stopped.
     */
    public static StringBuilder toString(
            final HttpEntity entity,
            Charset defaultCharset,
            final HttpRequestBase httpRequestBase,
            final AbstractHttpClient httpClient,
            ProgressUpAble<ProgressData<StringBuilder>> pa,
            final StopAble sa) throws IOException, ParseException {
        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }
        StringBuilder str = null;
        InputStream instream = entity.getContent();
        if (instream != null) {
            InputStreamPo countingStream = new InputStreamPo(instream);
            try {
                // Lengths above Integer.MAX_VALUE are rejected before any buffering, since the
                // builder capacity is an int.
                if (entity.getContentLength() > Integer.MAX_VALUE) {
                    throw new IllegalArgumentException(
                            "HTTP entity too large to be buffered in memory");
                }
                int i = (int) entity.getContentLength();
                // An unknown length (-1) falls back to 4096 for both the builder capacity and the
                // progress maximum.
                if (i < 0) {
                    i = 4096;
                }
                int tmpsize = 1024;
                // The charset comes from the Content-Type first, then the caller's default, then
                // ISO-8859-1.
                ContentType contentType = ContentType.getOrDefault(entity);
                Charset charset = contentType.getCharset();
                if (charset == null) {
                    charset = defaultCharset;
                }
                if (charset == null) {
                    charset = Charset.forName("ISO-8859-1");
                }
                Reader reader = new InputStreamReader(countingStream, charset);
                str = new StringBuilder(i);
                char[] tmp = new char[tmpsize];
                ProgressData<StringBuilder> pd = null;
                if (pa != null) {
                    pd = pa.getDataInstance(false);
                    // The maximum is in bytes, and progress comes from the wrapper's byte
                    // position, so both use bytes rather than decoded chars.
                    pd.setMax(i);
                }
                int l;
                while ((l = (reader.read(tmp))) != -1) {
                    // The check runs after each read, so the chunk just read is dropped and the
                    // request is aborted.
                    if (sa != null && !sa.getIsContinue()) {
                        httpRequestBase.abort();
                        break;
                    }
                    str.append(tmp, 0, l);
                    if (pa != null) {
                        pd.setProgres(countingStream.getPos());
                        // The same growing builder is handed over on every update, not a copy.
                        pd.setData(str);
                        pa.progressUpdate(pd);
                    }
                }

            } finally {
                try {
                    // Any exception from closing is ignored, so only errors from the read itself
                    // propagate.
                    countingStream.close();
                } catch (Exception ex) {
                }
            }
        }
        return str;
    }

}
