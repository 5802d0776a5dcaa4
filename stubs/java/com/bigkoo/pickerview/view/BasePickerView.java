/*
 * Stand-in for the picker base of Android-PickerView (com.bigkoo.pickerview), which is not served.
 * A picker is a panel at the bottom of the decor view over a dimmed backdrop: the caller's custom
 * layout (its title and buttons) on top, a row of android.widget.NumberPicker wheels below.
 * Tapping the backdrop dismisses it.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    /** The panel: custom layout and wheels; handed to the selection callbacks as their view. */
    protected final LinearLayout rootView;
    private final LinearLayout wheels;
    private final FrameLayout backdrop;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
            rootView.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        rootView.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(0x66000000);
        backdrop.setOnClickListener(v -> dismiss());
        backdrop.addView(rootView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Adds one wheel (equal width) to the row. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (options.textSizeSp > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeSp,
                    options.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Sets a wheel's range and value; the value is expected inside [min, max], min >= 0. */
    protected static void setWheel(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
    }

    public void show() {
        if (backdrop.getParent() != null) {
            return;
        }
        ViewGroup parent = options.decorView;
        if (parent == null && options.context instanceof Activity) {
            parent = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (parent == null) {
            throw new IllegalStateException("no view to show the picker in: call setDecorView");
        }
        parent.addView(backdrop, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) backdrop.getParent();
        if (parent != null) {
            parent.removeView(backdrop);
        }
    }
}
