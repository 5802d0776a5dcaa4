package com.sellevio.yungou.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Click listener that drops repeated taps: a click on the same view within MIN_INTERVAL ms of its
 * last handled click is ignored, so one action is not run twice by a double tap.
 */
public abstract class OnSafeClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL = 500;
    private final Map<View, Long> lastClicks = new WeakHashMap<>();

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(view);
        if (last != null && now - last < MIN_INTERVAL) {
            return;
        }
        lastClicks.put(view, now);
        onSafeClick(view);
    }

    public abstract void onSafeClick(View view);
}
