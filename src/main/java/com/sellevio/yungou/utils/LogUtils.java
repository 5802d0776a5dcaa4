package com.sellevio.yungou.utils;

import android.util.Log;

/**
 * Debug logging. With one argument it is the message (app tag); with more, the first is the tag
 * and the rest are joined into the message.
 */
public class LogUtils {
    private static final String TAG = "yungou";

    public static void d(String tagOrMsg, Object... msgs) {
        if (msgs.length == 0) {
            Log.d(TAG, String.valueOf(tagOrMsg));
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(msg);
        }
        Log.d(tagOrMsg, sb.toString());
    }
}
