package com.almevo.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window holding a view over an activity; the view is scaled by AutoUtils. With
 * dimBackground the activity is dimmed while the popup shows; with outsideDismiss a touch outside
 * (or back) closes it, otherwise only back and the popup's own buttons do. Popups shown at the top
 * or bottom span the width.
 */
public class PopWinUtils {
    private static int showing;

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final boolean dimBackground;

    public PopWinUtils(View view, Activity activity, boolean dimBackground, boolean outsideDismiss) {
        this.activity = activity;
        this.dimBackground = dimBackground;
        // The view is inflated detached, so it is scaled to the screen here like every layout.
        AutoUtils.auto(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(outsideDismiss);
        // Touches outside the view reach the popup (it is focusable and modal); they close it only
        // with outsideDismiss, otherwise they are swallowed.
        popupWindow.setTouchInterceptor((v, event) -> !outsideDismiss && isOutside(v, event));
        popupWindow.setOnDismissListener(() -> {
            showing--;
            setBackgroundAlpha(1f);
        });
    }

    public void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    public void show(int gravity) {
        if (popupWindow.isShowing() || activity.isFinishing()) {
            return;
        }
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM || vertical == Gravity.TOP) {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        View parent = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(parent, gravity, 0, 0);
        showing++;
        if (dimBackground) {
            setBackgroundAlpha(0.5f);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Whether any popup made here is on screen.
     */
    public static boolean isShow() {
        return showing > 0;
    }

    private static boolean isOutside(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        return event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight());
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
