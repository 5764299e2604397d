package com.fendabex.comlib.net.http;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * The one OkHttp client that the library's requests and downloads share.
 */
public class HttpClientHelp {

	private static final OkHttpClient client = new OkHttpClient();

	static {
		client.setConnectTimeout(15, TimeUnit.SECONDS);
		client.setReadTimeout(20, TimeUnit.SECONDS);
		client.setWriteTimeout(20, TimeUnit.SECONDS);
	}

	public static OkHttpClient getHttpClient() {
		return client;
	}
}
