package com.litesuits.http.request;

import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethod;

/**
 * Stand-in for the LiteSuits request: url, method and body.
 */
public class Request {
	private final String url;
	private HttpMethod method = HttpMethod.Get;
	private JsonBody body;

	public Request(String url) {
		this.url = url;
	}

	public Request setMethod(HttpMethod method) {
		this.method = method;
		return this;
	}

	/**
	 * Only a JsonBody fits here, whereas the library takes any HttpBody.
	 */
	public Request setHttpBody(JsonBody body) {
		this.body = body;
		return this;
	}

	public String getUrl() {
		return url;
	}

	public HttpMethod getMethod() {
		return method;
	}

	public JsonBody getHttpBody() {
		return body;
	}
}
