/*
 * Stand-in for the Fragmentation SwipeBackFragment (library not served). attachToSwipeBack(view)
 * wraps the fragment's view in a layout that follows a drag starting at its left edge; let go past
 * a third of the width and the fragment is closed (popped from its back stack, or its activity
 * finished when there is nothing to pop), otherwise the view slides back.
 */
package me.yokeyword.fragmentation_swipeback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    public View attachToSwipeBack(View view) {
        SwipeBackLayout layout = new SwipeBackLayout(view.getContext());
        layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private void close() {
        if (!isAdded()) {
            return;
        }
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Only the view's sideways shift follows the finger in this stub, whereas Fragmentation's own
     * swipe-back layout also draws an edge shadow and dims what lies below while dragging.
     */
    private class SwipeBackLayout extends FrameLayout {
        private final int edge;
        private final int touchSlop;
        private float downX;
        private boolean dragging;

        SwipeBackLayout(Context context) {
            super(context);
            edge = (int) (20 * context.getResources().getDisplayMetrics().density);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downX <= edge && ev.getX() - downX > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (getChildCount() == 0) {
                return false;
            }
            View child = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return downX <= edge;
                case MotionEvent.ACTION_MOVE:
                    child.setTranslationX(Math.max(0, ev.getX() - downX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && child.getTranslationX() > getWidth() / 3f) {
                        close();
                    } else {
                        child.setTranslationX(0);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
