package com.litesuits.http.request.param;

/**
 * Stand-in for the LiteSuits request methods.
 */
public enum HttpMethod {
	Get, Post
}
