package com.baidu.location;

/**
 * Stand-in for the location SDK's mode of locating.
 */
public enum ad {
	Hight_Accuracy
}
