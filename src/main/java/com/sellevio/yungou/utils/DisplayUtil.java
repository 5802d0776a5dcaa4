package com.sellevio.yungou.utils;

import android.content.Context;

/**
 * Unit conversion for sizes in code.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }
}
