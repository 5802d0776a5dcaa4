package com.almevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * Plain View of the app's J* widget family, with a short inflate for detached views.
 */
public class JView extends View {

    public JView(Context context) {
        super(context);
    }

    public JView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout without a parent, e.g. as a popup window's content.
     */
    public static View inflate(Context context, @LayoutRes int resource) {
        return View.inflate(context, resource, null);
    }
}
