/*
 * Adds nothing to FrameLayout: all three constructors pass the context, attributes and default
 * style straight to the super constructors, so it inflates from XML like the platform class.
 */
package com.almevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain FrameLayout of the app's J* widget family.
 */
public class JFrameLayout extends FrameLayout {

    public JFrameLayout(Context context) {
        super(context);
    }

    public JFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
