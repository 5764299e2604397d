package com.fendabex.comlib.net.http;

import com.fendabex.frame.NameValueP;

/**
 * What HttpRequestHelp's requests fill in beside the body: the status and the cookies.
 */
class Result {

	private int statusCode;
	private NameValueP[] cookies;

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setCookies(NameValueP[] cookies) {
		this.cookies = cookies;
	}
}
