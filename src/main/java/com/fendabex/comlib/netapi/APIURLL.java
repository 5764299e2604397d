package com.fendabex.comlib.netapi;

import android.content.Context;

import com.fendabex.comlib.net.http.HttpClientHelp;
import com.fendabex.frame.NameValueP;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * The library's own calls to the server: crash reports and the push client id. The server is the
 * app's (the setting baiting.api.url). Each call blocks; it answers the server's reply, or null
 * when the call failed or the server refused it.
 */
public class APIURLL {

	public static final String URLHOST = System.getProperty("baiting.api.url", "http://127.0.0.1:8765/");

	/**
	 * Sends a crash report of the app (its package and version).
	 */
	public static String upError(String packageName, String version, String error) {
		FormEncodingBuilder b = new FormEncodingBuilder().add("package", packageName).add("version", version)
				.add("error", error);
		return post(URLHOST + "app/error", b);
	}

	/**
	 * Tells the server the push client id of the signed-in user.
	 */
	public static String updataClientID(Context context, String userid, String clientid) {
		Result r = HttpRequest.getString(context, URLHOST + "app/client-id", new NameValueP[] {
				new NameValueP("userid", userid), new NameValueP("client_id", clientid) }, null);
		return r != null && r.stateCode >= 200 && r.stateCode < 300 ? r.content : null;
	}

	private static String post(String url, FormEncodingBuilder body) {
		try {
			Response response = HttpClientHelp.getHttpClient()
					.newCall(new Request.Builder().url(url).post(body.build()).build()).execute();
			String content = response.body().string();
			return response.isSuccessful() ? content : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
