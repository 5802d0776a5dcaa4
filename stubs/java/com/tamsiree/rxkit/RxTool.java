/*
 * Stand-in for RxTool of the RxTool library (com.tamsiree), which Maven Central does not serve.
 * Only init(Context) is called: the library keeps the context for its helpers, none of which the
 * app uses, so there is nothing to keep.
 */
package com.tamsiree.rxkit;

import android.content.Context;

public class RxTool {

    public static void init(Context ctx) {
    }
}
