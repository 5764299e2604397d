package com.fendabex.comlib.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fendabex.frame.NameValueP;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The client classes need commons-logging, which the test class path lacks, so the step that fills
 * the result is called directly, with a response and no client (no cookie store).
 */
public class HttpRequestHelpTest {

	@Test
	public void headersDoNotReplaceTheCookies() {
		HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
		response.addHeader("Content-Type", "text/plain");
		response.addHeader("Set-Cookie", "sid=42");
		Result result = new Result();
		ReflectionHelpers.callStaticMethod(HttpRequestHelp.class, "fullResult",
				ClassParameter.from(Result.class, result),
				ClassParameter.from(AbstractHttpClient.class, null),
				ClassParameter.from(HttpResponse.class, response));
		assertNull(ReflectionHelpers.getField(result, "cookies"));
		NameValueP[] headers = ReflectionHelpers.getField(result, "headers");
		assertEquals(2, headers.length);
		assertEquals("Set-Cookie", headers[1].getName());
		assertEquals("sid=42", headers[1].getValue());
	}
}
