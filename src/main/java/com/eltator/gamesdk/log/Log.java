/*
 * Passes an error line and its tag straight to Android's log.
 */
package com.eltator.gamesdk.log;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
