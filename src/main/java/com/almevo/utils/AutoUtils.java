package com.almevo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Scales layouts drawn for a design screen (setSize, e.g. 750 x 1333 px) to the device: every
 * fixed size in px (width/height, margins, paddings, text size) is multiplied by
 * screen width / design width. A view is scaled once, however often auto reaches it.
 */
public class AutoUtils {
    private static int designWidth = 750;
    private static float scale = -1;

    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Decides per view whether it (and the views inside it) is scaled.
     */
    public interface OnAutoSize {
        boolean onAutoSize(View view, int viewId);
    }

    /**
     * Sets the design size. The scale follows the width alone, so neither the design height nor
     * hasStatusBar (whether that height leaves out the status bar) changes it.
     */
    public static void setSize(Context context, boolean hasStatusBar, int designWidth, int designHeight) {
        AutoUtils.designWidth = designWidth;
        scale = -1;
        scale(context);
    }

    public static void auto(Activity activity) {
        auto(activity.findViewById(android.R.id.content));
    }

    public static void auto(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            auto(window.getDecorView().findViewById(android.R.id.content));
        }
    }

    public static void auto(View view) {
        auto(view, null);
    }

    public static void auto(View view, OnAutoSize filter) {
        if (view == null) {
            return;
        }
        if (filter != null && !filter.onAutoSize(view, view.getId())) {
            return;
        }
        if (SCALED.add(view)) {
            scaleView(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i), filter);
            }
        }
    }

    private static float scale(Context context) {
        if (scale < 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            scale = Math.min(metrics.widthPixels, metrics.heightPixels) / (float) designWidth;
        }
        return scale;
    }

    private static int scaled(int px, float scale) {
        if (px <= 0) {
            return px; // MATCH_PARENT, WRAP_CONTENT and 0 keep their meaning
        }
        return Math.max(1, Math.round(px * scale));
    }

    private static void scaleView(View view) {
        float s = scale(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = scaled(lp.width, s);
            lp.height = scaled(lp.height, s);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = scaled(mlp.leftMargin, s);
                mlp.topMargin = scaled(mlp.topMargin, s);
                mlp.rightMargin = scaled(mlp.rightMargin, s);
                mlp.bottomMargin = scaled(mlp.bottomMargin, s);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scaled(view.getPaddingLeft(), s), scaled(view.getPaddingTop(), s),
                scaled(view.getPaddingRight(), s), scaled(view.getPaddingBottom(), s));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * s);
        }
    }
}
