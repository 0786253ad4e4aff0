package com.gaore.mobile.log;

/**
 * The SDK's logger: writes to android.util.Log.
 */
public class Log {

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
