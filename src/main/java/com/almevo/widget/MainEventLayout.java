package com.almevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Root layout of a screen that shows every touch event passing through it to its listeners
 * before the children get it: each event to the OnTouchEvent listener, each first touch (down)
 * also to the OnDownListener. The events themselves go on unchanged.
 */
public class MainEventLayout extends LinearLayout {

    private OnTouchEvent onTouchEvent;
    private OnDownListener onDownListener;

    public MainEventLayout(Context context) {
        super(context);
    }

    public MainEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchEvent(OnTouchEvent listener) {
        onTouchEvent = listener;
    }

    public void setOnDownListener(OnDownListener listener) {
        onDownListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onTouchEvent != null) {
            onTouchEvent.onTouch(ev);
        }
        if (onDownListener != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDownListener.onDown(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnTouchEvent {
        void onTouch(MotionEvent event);
    }

    public interface OnDownListener {
        void onDown(MotionEvent event);
    }
}
