package com.almevo.utils;

import com.sellevio.yungou.app.MyApplication;

/**
 * Context-free access to the app's key/value store: the same SharedPreferences file as
 * com.sellevio.yungou.utils.SPUtils, so a value put here is the one read there.
 */
public class SPUtils {

    public static void put(String key, Object object) {
        com.sellevio.yungou.utils.SPUtils.put(MyApplication.getContext(), key, object);
    }
}
