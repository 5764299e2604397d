/*
 * Builds and runs blocking OkHttp requests for the app's API and returns the HTTP status code and
 * body as a Result. The public GET and DELETE helpers put name/value pairs into the query string,
 * while POST and PUT send them as a form body. All of them go through the private getString, which
 * adds lang, device model, OS version and app version headers, plus an Authorization token header
 * when one is cached. The Method enum chooses the OkHttp builder call for each verb. A StopAble
 * can cancel the call in flight, and any exception gives null instead of a Result.
 */
package com.fendabex.comlib.netapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.net.http.HttpClientHelp;
import com.fendabex.frame.NameValueP;
import com.fendabex.frame.P;
import com.fendabex.frame.task.StopAble;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Request.Builder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpRequest {

	/**
	 * Cached versionName, shared by every request once it has been read; it stays null after a
	 * failed lookup, so the next call tries again.
	 */
	private static String AppVersion = null;

	/**
	 * Returns the cached version when there is one, otherwise reads versionName from the package
	 * manager and caches it; on any exception it returns "" without caching.
	 */
	public static String getAppVersion(Context context) {
		if (AppVersion != null)
			return AppVersion;
		else
			try {
				PackageManager MyPm = context.getPackageManager();
				PackageInfo packageInfo = MyPm.getPackageInfo(context.getPackageName(), 0);
				AppVersion = packageInfo.versionName;
				return AppVersion;
			} catch (Exception e) {
				e.printStackTrace();
			}
		return "";
	}

	public static String getDeviceMobel() {
		return Build.MODEL;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Appends each pair URL-encoded to the query. Pairs with a null entry, name or value are
	 * skipped. lang is added after the pairs, or alone (after "?" or "&") when data is null.
	 */
	public static Result getStringGet(Context context, String url, NameValueP[] data, StopAble sa) {
		// With a non-null array, lang is only appended when at least one pair survives the null
		// checks: an array whose pairs are all skipped leaves url unchanged. Example: url "a?x=1"
		// with one pair k=v becomes "a?x=1&k=v&lang=<lang>".
		if (data != null) {
			StringBuffer urlparam = null;
			for (NameValueP kv : data) {
				if (kv == null || kv.getName() == null || kv.getValue() == null)
					continue;
				if (urlparam == null) {
					urlparam = new StringBuffer();
					// url中已有?则用&连接
					urlparam.append(url.contains("?") ? "&" : "?");
				} else
					urlparam.append("&");
				urlparam.append(URLEncoder(kv.getName()));
				urlparam.append("=");
				urlparam.append(URLEncoder(kv.getValue()));
			}
			if (urlparam != null) {
				// 得到语言参数
				urlparam.append("&lang=" + MyApplicationL.getInstance(context).getUserInfoCache().getLang(context));
				url += urlparam.toString();
			}
		} else {
			// 得到语言参数
			url += (url.contains("?") ? "&" : "?") + "lang=" + MyApplicationL.getInstance(context).getUserInfoCache().getLang(context);
		}

		// data is passed as null so no form body is built; Method.get ignores the body anyway.
		return getString(context, url, null, sa, Method.get);
	}

	/**
	 * POST方式请求
	 *
	 * @param context
	 * @param url
	 * @param data
	 * @param sa
	 * @return
	 */
	public static Result getString(Context context, String url, NameValueP[] data, StopAble sa) {
		return getString(context, url, data, sa, Method.post);
	}

	/**
	 * PUT方式
	 *
	 * @param context
	 * @param url
	 * @param datas
	 * @param sa
	 * @return
	 */
	public static Result getStringPut(Context context, String url, NameValueP[] datas, StopAble sa) {
		return getString(context, url, datas, sa, Method.put);
	}

	/**
	 * Builds the query string the same way as getStringGet but adds no lang parameter, so here the
	 * language reaches the server only through the lang header.
	 */
	public static Result getStringDelete(Context context, String url, NameValueP[] data, StopAble sa) {
		if (data != null) {
			StringBuffer urlparam = null;
			for (NameValueP kv : data) {
				if (kv == null || kv.getName() == null || kv.getValue() == null)
					continue;
				if (urlparam == null) {
					urlparam = new StringBuffer();
					// url中已有?则用&连接
					urlparam.append(url.contains("?") ? "&" : "?");
				} else
					urlparam.append("&");
				urlparam.append(URLEncoder(kv.getName()));
				urlparam.append("=");
				urlparam.append(URLEncoder(kv.getValue()));
			}
			if (urlparam != null) {
				url += urlparam.toString();
			}
		}

		return getString(context, url, null, sa, Method.delete);
	}

	/**
	 * Maps each HTTP verb to its Request.Builder call; get and delete ignore requestBody, while
	 * post and put send it.
	 */
	enum Method {
		get {
			@Override
			public Builder handle(Builder rb, RequestBody requestBody) {
				return rb.get();
			}
		},
		post {
			@Override
			public Builder handle(Builder rb, RequestBody requestBody) {
				return rb.post(requestBody);
			}
		},
		delete {
			@Override
			public Builder handle(Builder rb, RequestBody requestBody) {
				return rb.delete();
			}

		},
		put {
			@Override
			public Builder handle(Builder rb, RequestBody requestBody) {
				return rb.put(requestBody);
			}
		};

		public abstract Builder handle(Builder rb, RequestBody requestBody);

	}

	/**
	 * Shared worker for all verbs. It logs the URL with the usable pairs, builds a form body from
	 * them, adds the common headers, applies the verb, hooks cancellation into sa and executes the
	 * call synchronously on the calling thread.
	 */
	private static Result getString(Context context, String url, NameValueP[] data, StopAble sa, Method method) {
		String log = "";
		// Uses the same null checks as the form builder below, so the log shows exactly the pairs
		// that are sent.
		if (data != null)
			for (NameValueP kv : data) {
				if (kv != null && kv.getName() != null && kv.getValue() != null)
					log += "!   !" + kv.getName() + "=" + kv.getValue();
			}
		P.p("=======url " + url + log);
		Log.d("BOO", url + log);

		FormEncodingBuilder builder = null;
		try {
			if (data != null) {
				builder = new FormEncodingBuilder();
				for (NameValueP kv : data) {
					if (kv == null || kv.getName() == null || kv.getValue() == null)
						continue;
					builder.add(kv.getName(), kv.getValue());
				}
			}
			// requestBody is never null after this block: if there is no data or building the form
			// throws, an empty byte body is used, so post and put always have a body to send.
			RequestBody requestBody = null;
			if (builder != null)
				try {
					requestBody = builder.build();
				} catch (Exception e) {
				}
			if (requestBody == null)
				requestBody = RequestBody.create(null, new byte[0]);

			FXBM.D();
			Builder reqBuild = new Request.Builder().url(url)
					.addHeader("lang", MyApplicationL.getInstance(context).getUserInfoCache().getLang(context))
					.addHeader("deviceModel", getDeviceMobel()).addHeader("OSVersion", getOSVersion())
					.addHeader("appVersion", getAppVersion(context));

			// The cached value is sent as "Token <value>"; an empty value leaves the Authorization
			// header out.
			String Authorization = MyApplicationL.getInstance(context).getUserInfoCache().getAuthorization(context);
			if (!StringUtils.isEmpty(Authorization)) {
				Authorization = "Token " + Authorization;
				reqBuild.addHeader("Authorization", Authorization);
			}
			// Every caller in this class passes a method; with null the builder keeps its default
			// verb.
			if (method != null) {
				reqBuild = method.handle(reqBuild, requestBody);
			}
			Request request = reqBuild.build();
			final Call call = HttpClientHelp.getHttpClient().newCall(request);
			// Wraps the observer already set on sa instead of replacing it, so earlier cancel
			// actions still run before this call is cancelled.
			if (sa != null) {
				final Runnable oldCancelRun = sa.getCancelObserver();
				sa.setCancelObserver(new Runnable() {

					@Override
					public void run() {
						if (oldCancelRun != null)
							oldCancelRun.run();
						call.cancel();
					}
				});
			}
			// Blocks until the response arrives; non-2xx codes do not throw and still produce a
			// Result carrying that code.
			Response response = call.execute();
			// 得到StatusCode
			String content = response.body().string();
			Result r = new Result(response.code(), content);
			Log.d("BOO", content);
			return r;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only when an exception was thrown (bad URL, network error, cancellation, body
		// read failure), so callers must handle null.
		return null;
	}

	/**
	 * get请求 执行数据获取 至少1.5秒钟返回
	 *
	 * @param context
	 * @param sa
	 * @param params
	 * @return
	 */
	public static Result getStringCareUIGet(Context context, StopAble sa, NameValueP[] params, String url) {
		// Keeps the caller waiting for a minimum time: a request that took 400 ms sleeps 2000 -
		// 400 = 1600 ms, so it returns after about 2 s; one that took 1500 ms or more returns at
		// once. The sleep blocks the calling thread.
		long st = System.currentTimeMillis();
		Result s = getStringGet(context, url, params, sa);
		long at = System.currentTimeMillis() - st;
		if (at < 1500)
			try {
				Thread.sleep(2000 - at);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		return s;
	}

	/**
	 * UTF-8 form encoding (a space becomes "+"); null stays null, and the unencoded string is
	 * returned only if the encoding is refused.
	 */
	public static String URLEncoder(String s) {
		if (s == null)
			return null;
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Encodes each argument before formatting, e.g. ("/user/%s", "a b") gives "/user/a+b". A null
	 * argument is encoded to null and formats as "null".
	 */
	public static String formatUrlParams(String formaturl, String... params) {
		Object[] p = null;
		if (params != null) {
			p = new Object[params.length];
			for (int i = 0; i < params.length; i++) {
				p[i] = URLEncoder(params[i]);
			}
		}

		return String.format(formaturl, p);
	}
}
