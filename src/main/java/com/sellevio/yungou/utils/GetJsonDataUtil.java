package com.sellevio.yungou.utils;

import android.content.Context;

/**
 * Reads a JSON file shipped in the app's assets.
 */
public class GetJsonDataUtil {

    /**
     * The whole asset as text; "" if it cannot be read.
     */
    public String getJson(Context context, String fileName) {
        return AppUtil.getAssetsText(context, fileName);
    }
}
