/*
 * Writes every log line under one fixed Android tag, prefixing it as "{thread}[tag] msg", e.g.
 * "{main}[Net] ok". Debug lines are printed only when the debug flag is set.
 */
package com.calsalin.weather.base;

import android.util.Log;

/**
 * 日志输出控制
 *
 */
public class Logger {

	/**
	 * Copied from ServerConfig once, when the class loads, so a later setEnvironment call does not
	 * change it.
	 */
	private static boolean DEBUG_ENABLED = ServerConfig.IS_DEV;

	public static boolean isDebug(){
		return DEBUG_ENABLED;
	}

	public static void logError(String tag,String msg){
		Log.e("dap_weather", formatMessage(tag,msg));
	}


	private static String formatMessage(String tag, String msg) {
		return new StringBuffer().append("{").append(Thread.currentThread().getName()).append("}").append("[")
				.append(tag).append("] ").append(msg).toString();
	}

	public static void logDebug(String tag,String msg){
		if(DEBUG_ENABLED){
			Log.d("dap_weather", formatMessage(tag,msg));
		}
	}

	public static void logException(String tag,String msgm,Throwable e){
		Log.e("dap_weather", formatMessage(tag,msgm),e);
	}

}
