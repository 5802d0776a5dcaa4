/*
 * Stand-in for SuperToasts' SuperActivityToast (library not served): a toast drawn inside the
 * activity. show() lays a coloured, rounded text label over the activity's content at the given
 * gravity and removes it after the duration (ms). setFrame picks the shape (0 square corners,
 * anything else rounded); setAnimations picks the entry (0 none, anything else a fade).
 */
package com.github.johnpersano.supertoasts.library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperActivityToast {

    private final Activity activity;
    private String text = "";
    private int duration = 2000;
    private int frame;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int color = Color.parseColor("#DD333333");
    private int animations;

    private SuperActivityToast(Activity activity) {
        this.activity = activity;
    }

    public static SuperActivityToast create(Activity activity) {
        return new SuperActivityToast(activity);
    }

    public SuperActivityToast setText(String text) {
        this.text = text;
        return this;
    }

    public SuperActivityToast setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SuperActivityToast setFrame(int frame) {
        this.frame = frame;
        return this;
    }

    public SuperActivityToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SuperActivityToast setColor(int color) {
        this.color = color;
        return this;
    }

    public SuperActivityToast setAnimations(int animations) {
        this.animations = animations;
        return this;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            return;
        }
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER);
        int padH = dp(18);
        int padV = dp(10);
        label.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(frame == 0 ? 0 : dp(20));
        label.setBackground(background);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        int margin = dp(24);
        params.setMargins(margin, margin, margin, margin);
        host.addView(label, params);
        if (animations != 0) {
            label.setAlpha(0f);
            label.animate().alpha(1f).setDuration(200).start();
        }
        label.postDelayed(() -> {
            if (label.getParent() instanceof ViewGroup) {
                ((ViewGroup) label.getParent()).removeView(label);
            }
        }, duration);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
