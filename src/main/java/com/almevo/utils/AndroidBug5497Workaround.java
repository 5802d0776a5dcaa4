package com.almevo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps content above the soft keyboard in full-screen/translucent windows, where adjustResize has
 * no effect: the content's height follows the visible part of the window.
 */
public class AndroidBug5497Workaround {
    private final View content;
    private int previousHeight;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        if (content != null) {
            content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
        }
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // The content starts at the window's top, so its usable height ends at the visible bottom.
        int usable = visible.bottom;
        if (usable <= 0 || usable == previousHeight) {
            return;
        }
        int full = content.getRootView().getHeight();
        int hidden = full - usable;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // More than a quarter of the window hidden means the keyboard is up.
        params.height = hidden > full / 4 ? usable : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        previousHeight = usable;
    }
}
