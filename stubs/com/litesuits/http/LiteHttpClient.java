package com.litesuits.http;

import android.content.Context;

import com.litesuits.http.request.Request;
import com.litesuits.http.request.param.HttpMethod;
import com.litesuits.http.response.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the LiteSuits HTTP client: runs a request on the calling thread with
 * HttpURLConnection, posting the body as JSON. The JVM's proxy settings apply.
 */
public class LiteHttpClient {
	private static LiteHttpClient instance;

	public static synchronized LiteHttpClient getInstance(Context context) {
		if (instance == null) {
			instance = new LiteHttpClient();
		}
		return instance;
	}

	public Response execute(Request request) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			if (request.getMethod() == HttpMethod.Post) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				out.write(request.getHttpBody().getJson().getBytes(StandardCharsets.UTF_8));
				out.close();
			}
			int status = conn.getResponseCode();
			InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while (in != null && (count = in.read(buffer)) > 0) {
				body.write(buffer, 0, count);
			}
			return new Response(status, body.toString("UTF-8"), null);
		} catch (Exception e) {
			return new Response(-1, null, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
