/*
 * Adds no behaviour to CoordinatorLayout; each of the three constructors only passes its arguments
 * on, so the layout can be built from code or inflated from XML, with or without a style
 * attribute.
 */
package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The home screen's CoordinatorLayout (plain).
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
