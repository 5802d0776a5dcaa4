package com.sellevio.yungou.utils;

import android.content.Context;

/**
 * Screen measurements.
 */
public class ScreenUtils {

    /**
     * Screen width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
