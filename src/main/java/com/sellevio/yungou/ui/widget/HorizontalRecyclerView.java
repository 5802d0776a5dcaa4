/*
 * Works through touch dispatch alone: on each down it asks every parent not to intercept, and on a
 * move whose vertical distance from the down point is larger than the horizontal one it withdraws
 * that request so a parent can take the gesture.
 */
package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.almevo.widget.JRecyclerView;

/**
 * Horizontal list inside vertically scrolling parents: a mostly sideways drag stays with this list,
 * a mostly vertical one is handed to the parents.
 */
public class HorizontalRecyclerView extends JRecyclerView {

    private float downX;
    private float downY;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claimed at the down, before any movement, so no parent can take the gesture in
                // the first moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Measured from the down point, not from the last move: 30 px across and 40 px
                // down releases the claim, and an equal split keeps it.
                if (dy > dx) {
                    // Once released, the claim is not taken again by later moves; it returns only
                    // with the next down.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
