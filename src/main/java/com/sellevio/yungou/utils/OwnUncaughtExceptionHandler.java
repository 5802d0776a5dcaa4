/*
 * Writes a crash report file under the app's private files directory, then passes the exception on
 * to the default handler that was set when this object was built. The constructor captures that
 * earlier handler, so anything installed as default before construction still gets the crash
 * afterwards. Writing the report is best effort: a failure to write is logged and the hand-off
 * still runs.
 */
package com.sellevio.yungou.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler that writes a crash report (time, thread, app version, device,
 * stack trace) to files/crash/crash-<time>.txt, then hands the crash to the handler that was in
 * place before.
 */
public class OwnUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public OwnUncaughtExceptionHandler(Context context) {
        // The application context is stored rather than the caller's, so the handler keeps no
        // reference to a particular screen.
        this.context = context.getApplicationContext();
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            File dir = new File(context.getFilesDir(), "crash");
            // Continues only when the folder already exists or could be created; otherwise no file
            // is written, but the exception still reaches the earlier handler.
            if (dir.isDirectory() || dir.mkdirs()) {
                // Second-level timestamp with Locale.US for ASCII digits; two crashes in the same
                // second get the same name, and FileWriter truncates the earlier file.
                String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
                try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")))) {
                    out.println("time: " + time);
                    out.println("thread: " + thread.getName());
                    out.println("app: " + context.getPackageName() + " " + AppUtil.getAppVersion());
                    out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
                    ex.printStackTrace(out);
                }
            }
        } catch (Exception e) {
            // Writing failures end up here, so the delegation below is still reached.
            Log.e("OwnUncaughtException", "crash report not written", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
