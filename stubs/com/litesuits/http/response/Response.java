package com.litesuits.http.response;

import com.google.gson.Gson;

/**
 * Stand-in for the LiteSuits response: status and body; getObject parses the body with gson and
 * gives null when it can't.
 */
public class Response {
	private final int httpStatus;
	private final String body;
	private final Exception exception;

	public Response(int httpStatus, String body, Exception exception) {
		this.httpStatus = httpStatus;
		this.body = body;
		this.exception = exception;
	}

	public <T> T getObject(Class<T> type) {
		try {
			return new Gson().fromJson(body, type);
		} catch (RuntimeException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return "status=" + httpStatus + ", body=" + body + (exception == null ? "" : ", exception=" + exception);
	}
}
