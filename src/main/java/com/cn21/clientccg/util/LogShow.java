/*
 * Forwards log calls to android.util.Log only while a static debug flag is on. The flag starts
 * false, so nothing is written until setDebugEnabled(true) is called from this package or a
 * subclass. Every v, d, i, w and e overload checks isShow first and otherwise does nothing.
 */
package com.cn21.clientccg.util;

import android.util.Log;

public class LogShow {
	/**
	 * Shared by all callers in the process and off by default.
	 */
	private static boolean debug = false;
	protected static void setDebugEnabled(boolean bb){
		debug = bb;
	}
	protected static boolean isShow(){
		return debug;
	}
	
    public static void v(String tag, String msg) {
        if(isShow()){
            Log.v(tag, msg);
        }
    }
    public static void v(String tag, String msg, Throwable tr) {
        if(isShow()){
            Log.v(tag, msg, tr);
        }
    }
    
    public static void d(String tag, String msg) {
        if(isShow()){
            Log.d(tag, msg);
        }
    }
    public static void d(String tag, String msg, Throwable tr) {
        if(isShow()){
            Log.d(tag, msg, tr);
        }
    }
    
    public static void i(String tag, String msg) {
        if(isShow()){
            Log.i(tag, msg);
        }
    }
    public static void i(String tag, String msg, Throwable tr) {
        if(isShow()){
            Log.i(tag, msg, tr);
        }
    }
    
    public static void w(String tag, String msg) {
        if(isShow()){
            Log.w(tag, msg);
        }
    }
    public static void w(String tag, String msg, Throwable tr) {
        if(isShow()){
            Log.w(tag, msg, tr);
        }
    }
    
    public static void e(String tag, String msg) {
        if(isShow()){
            Log.e(tag, msg);
        }
    }
    public static void e(String tag, String msg, Throwable tr) {
        if(isShow()){
            Log.e(tag, msg, tr);
        }
    }
}
