package com.sellevio.yungou.utils;

import android.app.Activity;

import com.kongzue.baseframework.util.AppManager;

/**
 * Lets a screen ask whether another screen is open and close it. The open screens are the ones
 * AppManager keeps (every BaseWorkActivity registers there).
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();

    private ActivityManagerUtil() {
    }

    public static ActivityManagerUtil getAppManager() {
        return INSTANCE;
    }

    /**
     * Whether an activity of this class is open and not finishing.
     */
    public boolean isHasActivity(Class<? extends Activity> cls) {
        return AppManager.getInstance().getActivityInstance(cls) != null;
    }

    /**
     * Finishes every open activity of this class.
     */
    public void finishActivity(Class<? extends Activity> cls) {
        AppManager.getInstance().killActivity(cls);
    }
}
