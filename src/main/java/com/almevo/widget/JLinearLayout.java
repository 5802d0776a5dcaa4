/*
 * A LinearLayout with no added behaviour. Its three constructors forward their arguments
 * unchanged, so orientation, weights and styles come from the layout XML as usual.
 */
package com.almevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Plain LinearLayout of the app's J* widget family.
 */
public class JLinearLayout extends LinearLayout {

    public JLinearLayout(Context context) {
        super(context);
    }

    public JLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
