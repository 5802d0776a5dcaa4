/*
 * Stand-in for the kongzue DialogV3 WaitDialog (library not served): a real modal dialog with a
 * spinner and an optional message. One wait dialog is shown at a time: show replaces the one
 * that is up, the static dismiss closes it.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.DialogSettings;

public class WaitDialog {

    private static WaitDialog current;

    private final Activity activity;
    private final Dialog dialog;

    private WaitDialog(Activity activity, String msg) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = dp(20);
        panel.setPadding(pad, pad, pad, pad);
        // LIGHT, the only theme: a white panel with dark text.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(10));
        background.setColor(Color.WHITE);
        panel.setBackground(background);
        panel.setMinimumWidth(dp(110));
        panel.setMinimumHeight(dp(110));
        panel.addView(new ProgressBar(activity));
        TextView message = new TextView(activity);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setTextColor(Color.parseColor("#333333"));
        message.setPadding(0, dp(10), 0, 0);
        message.setText(msg);
        message.setVisibility(TextUtils.isEmpty(msg) ? TextView.GONE : TextView.VISIBLE);
        panel.addView(message);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static WaitDialog show(Activity activity, String msg) {
        dismiss();
        WaitDialog waitDialog = new WaitDialog(activity, msg);
        current = waitDialog;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            waitDialog.dialog.show();
        }
        return waitDialog;
    }

    /**
     * LIGHT is the only theme, and the one the dialog is made with.
     */
    public WaitDialog setTheme(DialogSettings.THEME theme) {
        return this;
    }

    /**
     * true lets Back close the dialog.
     */
    public WaitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public static void dismiss() {
        WaitDialog waitDialog = current;
        current = null;
        if (waitDialog != null && waitDialog.dialog.isShowing() && !waitDialog.activity.isDestroyed()) {
            waitDialog.dialog.dismiss();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
