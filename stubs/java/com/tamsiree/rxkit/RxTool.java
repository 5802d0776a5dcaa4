/*
 * Stand-in for RxTool of the RxTool library (com.tamsiree), which Maven Central does not serve.
 * Only init(Context) is called: it keeps the application context, as the library does for its
 * helpers (none of which the app uses).
 */
package com.tamsiree.rxkit;

import android.content.Context;

public class RxTool {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
