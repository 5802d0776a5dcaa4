/*
 * Behaves exactly like AppCompatImageView, since each constructor only forwards its arguments. It
 * can therefore stand in a layout wherever the compat image view would.
 */
package com.almevo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Plain ImageView of the app's J* widget family.
 */
public class JImageView extends AppCompatImageView {

    public JImageView(Context context) {
        super(context);
    }

    public JImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
