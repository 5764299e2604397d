/*
 * Sends a multipart HTTP POST with file and text parts through Apache HttpClient and reports
 * upload progress. The entity's writeTo wraps the outgoing stream in CountingOutputStream, so
 * every write reports a running byte total to a ProgressListener. An anonymous listener turns that
 * total into a percentage of totalSize and passes rising values to the caller's ProgressUpAble.
 * totalSize is an instance field read by that listener, so overlapping uploads on one FileUpload
 * would share it. The response body is returned as a string, or null if anything throws.
 */
package com.fendabex.comlib.help;

import android.content.Context;
import android.os.Build;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.frame.NameValueP;
import com.fendabex.frame.task.ProgressData;
import com.fendabex.frame.task.ProgressUpAble;
import com.fendabex.frame.task.StopAble;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class FileUpload {
	/**
	 * Receives the cumulative byte count so far, not a delta.
	 */
	public static interface ProgressListener {
		void transferred(long num);

	}

	public static class CountingOutputStream extends FilterOutputStream {

		private final ProgressListener listener;
		private long transferred;

		public CountingOutputStream(final OutputStream out,
				final ProgressListener listener) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
		}

		/**
		 * Writes straight to out so FilterOutputStream's default per-byte loop cannot count bytes
		 * twice; the count grows only after the delegate write returns.
		 */
		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			out.write(b, off, len);
			this.transferred += len;
			this.listener.transferred(this.transferred);
		}

		@Override
		public void write(int b) throws IOException {
			out.write(b);
			this.transferred++;
			this.listener.transferred(this.transferred);
		}

	}

	public static class CustomMultipartEntity extends MultipartEntity {
		private final ProgressListener listener;

		public CustomMultipartEntity(final ProgressListener listener) {
			super();
			this.listener = listener;
		}

		public CustomMultipartEntity(final HttpMultipartMode mode, final ProgressListener listener) {
			super(mode);
			this.listener = listener;
		}

		public CustomMultipartEntity(final HttpMultipartMode mode,
				final String boundary, final Charset charset,
				final ProgressListener listener) {
			super(mode, boundary, charset);
			this.listener = listener;
		}

		/**
		 * A new counter is made on each writeTo call, so a resend restarts the byte count from
		 * zero.
		 */
		@Override
		public void writeTo(final OutputStream outstream) throws IOException {
			super.writeTo(new CountingOutputStream(outstream, this.listener));
		}

	}

	/**
	 * Set before the request runs and read by the progress listener during sending.
	 */
	private long totalSize;

	public String uploadFile(String actionUrl, NameValueP[] params,
			NameValueP[] uploadFiles_,final String cookie,final StopAble sa, final ProgressUpAble<ProgressData<String>> pua,
			Context c) {
		String serverResponse = null;

		HttpClient httpClient = null;
		httpClient = new DefaultHttpClient();
		HttpContext httpContext = new BasicHttpContext();
		HttpPost httpPost = new HttpPost(actionUrl);
		// Shallow copy of the caller's file array; a null array means no file parts.
		NameValueP[] uploadFiles = null;
		if (uploadFiles_ == null) {
			uploadFiles = null;
		} else {
			uploadFiles = new NameValueP[uploadFiles_.length];
		}
		if (uploadFiles != null)
			System.arraycopy(uploadFiles_, 0, uploadFiles, 0,
					uploadFiles_.length);
		MultipartEntity multipartContent = new CustomMultipartEntity(
				new ProgressListener() {
					// Keeps reported percentages strictly rising, so each whole percent is sent at
					// most once.
					int oldp = 0;

					@Override
					public void transferred(long num) {
						// Worked example: 512,000 of 2,048,000 bytes gives 0.25 * 100 = 25.
						int p = (int) (((float) num / (float) totalSize) * 100);
						if (p > oldp) {
							oldp = p;
							if (pua != null) {
								ProgressData<String> puad = pua
										.getDataInstance(false);
								if (puad != null) {
									puad.set(100,p,
											"上传进度(" + p + "%)");
									pua.progressUpdate(puad);
								}
							}
						}
					}

				});
		int i;
		if (uploadFiles != null && uploadFiles.length > 0) {
			for (i = 0; i < uploadFiles.length; i++) {
				String name = uploadFiles[i].getName();
				String uploadFile;
				// A null part name becomes empty; a null file path adds no part.
				if (name == null)
					name = "";
				uploadFile = uploadFiles[i].getValue();
				if(uploadFile!=null){
					FileBody fileBody = new FileBody(new File(uploadFile));
					multipartContent.addPart(name, fileBody);
				}
			}
		}
		// All parts are added before the content length is read, because the listener divides by
		// that length while sending.
		try {
			if (params != null) {
				for (i = 0; i < params.length; i++) {
					String name = params[i].getName();
					String content = params[i].getValue();
					StringBody stringBody = new StringBody(content,
							ContentType.TEXT_PLAIN.withCharset("UTF-8"));
					multipartContent.addPart(name, stringBody);
				}

			}

			// 计算上传的文件总大小

			this.totalSize = multipartContent.getContentLength();
			// The language and Authorization token come from the cached user info; device model
			// and OS version come from Build.
			httpPost.addHeader("lang", MyApplicationL.getInstance(c)
					.getUserInfoCache().getLang(c));
			httpPost.addHeader("deviceModel", Build.MODEL);
			httpPost.addHeader("OSVersion", Build.VERSION.RELEASE);
			httpPost.addHeader("Authorization", "Token "+ MyApplicationL.getInstance(c).getUserInfoCache().getAuthorization(c));

			httpPost.setEntity(multipartContent);
			HttpResponse response = httpClient
					.execute(httpPost, httpContext);
			// The body is read fully here, before finally aborts the request.
			serverResponse = EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Each call creates its own client, so shutting its connection manager down affects
			// only this upload.
			try {
				if (httpPost != null) {
					httpPost.abort();
				}
			} catch (Exception e) {
			}
			try {
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
				}
			} catch (Exception e) {
			}
		}
		return serverResponse;
	}
}
