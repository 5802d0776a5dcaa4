/*
 * Keeps RelativeLayout's behaviour unchanged. Every constructor forwards to the matching super
 * constructor, so rules such as below or alignParentEnd still come from the layout XML.
 */
package com.almevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Plain RelativeLayout of the app's J* widget family.
 */
public class JRelativeLayout extends RelativeLayout {

    public JRelativeLayout(Context context) {
        super(context);
    }

    public JRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
