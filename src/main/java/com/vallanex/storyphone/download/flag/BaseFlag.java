package com.vallanex.storyphone.download.flag;

/*
 * 标志或开关
 */
public class BaseFlag {
}
