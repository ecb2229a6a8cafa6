/*
 * Base type whose toString renders any subclass as JSON, using one shared Gson.
 */
package com.vallanex.storyphone.model;

import com.google.gson.Gson;

public class JsonBean {
	protected static Gson gson = new Gson();

	@Override
	public String toString() {
		return gson.toJson(this);
	}
}
