package com.almevo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread: d plain, w warning, e error, success confirmation, show a plain
 * message. init must run first (MyApplication.onCreate); a null message shows nothing.
 */
public class ToastUtils {
    private static Context context;
    private static Toast current;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(Object msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void d(Object msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void success(Object msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void w(Object msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void e(Object msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    private static void toast(Object msg, int duration) {
        if (msg == null || context == null) {
            return;
        }
        String text = String.valueOf(msg);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showNow(text, duration));
        }
    }

    private static void showNow(String text, int duration) {
        // A new message replaces the one still on screen instead of queueing behind it.
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, text, duration);
        current.show();
    }
}
