/*
 * Logs to Logcat. Error lines are also appended to the SDK's log file through LogToFile; debug
 * lines are not.
 */
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    public static final String TAG = "RichAuth";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        LogToFile.write(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
