/*
 * Callers pass only the message; the tag is fixed, so filtering the log by "BeSdk" shows every
 * line.
 */
package com.obmenia.sdk.log;

/** The framework's log, under one tag. */
public class Log {
	private static final String TAG = "BeSdk";

	public static void i(String msg) {
		android.util.Log.i(TAG, msg);
	}

	public static void e(String msg) {
		android.util.Log.e(TAG, msg);
	}
}
