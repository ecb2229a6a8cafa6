package com.litesuits.http.request.content;

import com.google.gson.Gson;
import com.litesuits.http.request.param.HttpParam;

/**
 * Stand-in for the LiteSuits JSON body: the parameter object written as JSON.
 */
public class JsonBody {
	private final String json;

	public JsonBody(HttpParam param) {
		json = new Gson().toJson(param);
	}

	public String getJson() {
		return json;
	}
}
