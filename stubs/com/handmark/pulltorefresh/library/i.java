package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the pull-to-refresh library's mode: which pulls start a refresh.
 */
public enum i {
	PULL_FROM_START, BOTH
}
