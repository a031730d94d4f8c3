/*
 * Holds the API base address and the dev/prod flags as mutable statics. setEnvironment switches
 * all three together, with "dev" and "test" sharing one setting and any other value leaving them
 * unchanged.
 */
package com.calsalin.weather.base;

/**
 * 服务器地址设置
 *
 */
public class ServerConfig {

	public static boolean IS_DEV = false;
	public static boolean IS_PROD = true;
	// 天气API服务器地址
	public static String BASE_URL = "http://api.accuweather.com/";

	public static void setEnvironment(String env) {
		if ("prod".equals(env)) {
			BASE_URL = "http://api.accuweather.com/";
			IS_PROD = true;
			IS_DEV = false;
		} else if ("dev".equals(env) || "test".equals(env)) {
			BASE_URL = "http://apidev.accuweather.com/";
			IS_DEV = true;
			IS_PROD = false;
		}

	}
}
