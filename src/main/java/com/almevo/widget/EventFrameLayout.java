package com.almevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that can keep all touch events from its children (setInterceptEvent(true)).
 */
public class EventFrameLayout extends FrameLayout {

    private boolean interceptEvent;

    public EventFrameLayout(Context context) {
        super(context);
    }

    public EventFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptEvent(boolean intercept) {
        interceptEvent = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptEvent || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While intercepting, the events are consumed here so none reaches a child.
        return interceptEvent || super.onTouchEvent(event);
    }
}
