package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.almevo.widget.JTextView;

/**
 * The quantity field of a cart row. It shows the number; the cart screens change it through the
 * row's -/+ buttons (read with getString/getStrLength, written with setText) and a tap on it opens
 * their quantity popup. Being a JTextView, the same row view serves the screens that read it as one.
 */
public class JEditNumText extends JTextView {

    public JEditNumText(Context context) {
        super(context);
    }

    public JEditNumText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JEditNumText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
