package com.fendabex.comlib.net.http;

import com.fendabex.frame.NameValueP;

/**
 * What HttpRequestHelp's requests fill in beside the body: the status, the cookies and the headers.
 */
class Result {

	private int statusCode;
	private NameValueP[] cookies;
	private NameValueP[] headers;

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setCookies(NameValueP[] cookies) {
		this.cookies = cookies;
	}

	public void setHeaders(NameValueP[] headers) {
		this.headers = headers;
	}
}
