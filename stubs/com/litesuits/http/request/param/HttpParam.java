package com.litesuits.http.request.param;

/**
 * Stand-in for the LiteSuits marker of request parameter objects; their fields are the JSON body.
 */
public interface HttpParam {
}
