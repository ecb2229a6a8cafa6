package com.vallanex.storyphone.download.flag;

/**
 * 默认标志
 */
public class DefaultFlag extends BaseFlag {
}
