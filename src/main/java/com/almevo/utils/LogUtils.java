package com.almevo.utils;

import android.util.Log;

/**
 * Logcat output under a caller's tag.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
