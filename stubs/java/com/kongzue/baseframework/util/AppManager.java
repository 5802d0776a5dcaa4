/*
 * Stand-in for the kongzue BaseFramework AppManager (library not served).
 * Keeps the live BaseActivity instances in start order (BaseActivity adds itself in onCreate and
 * removes itself in onDestroy), finds one by class, finds a fragment added to such an activity,
 * and finishes activities by class.
 */
package com.kongzue.baseframework.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void deleteActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently started live activity of that class, or null when none is alive.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Activity> T getActivityInstance(Class<T> cls) {
        if (cls == null) {
            return null;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return (T) activity;
            }
        }
        return null;
    }

    /**
     * A fragment of fragmentClass added to the live activity of activityClass, or null.
     */
    public <F extends Fragment> F getFragment(Class<? extends Activity> activityClass, Class<F> fragmentClass) {
        Activity activity = getActivityInstance(activityClass);
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Finishes every live activity of that class.
     */
    public void killActivity(Class<? extends Activity> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity that is not of that class.
     */
    public void killOtherActivityExclude(Class<? extends Activity> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
