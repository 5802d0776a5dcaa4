package com.sellevio.yungou.utils;

import android.content.Context;
import android.util.Log;

/**
 * Uncaught-exception handler: logs the crash with its thread, then hands it to the handler that
 * was in place before (the system's, which ends the process).
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "UnCeHandler";
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public UnCeHandler(Context context) {
        this.context = context.getApplicationContext();
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, context.getPackageName() + " crashed in thread " + thread.getName(), ex);
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
