/*
 * A RecyclerView that changes nothing: each constructor hands context, attributes and default
 * style to RecyclerView, so the layout manager and adapter are still set by the caller.
 */
package com.almevo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain RecyclerView of the app's J* widget family.
 */
public class JRecyclerView extends RecyclerView {

    public JRecyclerView(Context context) {
        super(context);
    }

    public JRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
