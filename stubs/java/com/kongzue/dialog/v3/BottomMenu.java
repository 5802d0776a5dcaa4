/*
 * Stand-in for the kongzue DialogV3 BottomMenu (library not served): a real dialog at the bottom
 * of the screen listing the menu texts, with a separate 取消 row. Tapping a row closes the menu
 * and reports its text and index to the OnMenuItemClickListener; 取消, Back and a tap outside just
 * close it.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;

public class BottomMenu {

    private final Activity activity;
    private int customDialogStyleId;
    private String[] menuTexts = new String[0];
    private OnMenuItemClickListener listener;
    private Dialog dialog;

    private BottomMenu(Activity activity) {
        this.activity = activity;
    }

    public static BottomMenu build(Activity activity) {
        return new BottomMenu(activity);
    }

    /**
     * Theme resource the dialog window is created with; 0 keeps the platform's dialog theme.
     */
    public BottomMenu setCustomDialogStyleId(int styleId) {
        customDialogStyleId = styleId;
        return this;
    }

    /**
     * STYLE_IOS is the only style, and the one the menu is drawn in.
     */
    public BottomMenu setStyle(DialogSettings.STYLE style) {
        return this;
    }

    /**
     * LIGHT is the only theme, and the one the menu is drawn in.
     */
    public BottomMenu setTheme(DialogSettings.THEME theme) {
        return this;
    }

    public BottomMenu setMenuTextList(String[] texts) {
        menuTexts = texts == null ? new String[0] : texts;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomMenu show() {
        dialog = customDialogStyleId != 0 ? new Dialog(activity, customDialogStyleId) : new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(10);
        root.setPadding(margin, margin, margin, margin);

        // STYLE_IOS: the menu rows form one rounded group, the cancel row another below it.
        LinearLayout group = new LinearLayout(activity);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(panel());
        for (int i = 0; i < menuTexts.length; i++) {
            if (i > 0) {
                View line = new View(activity);
                line.setBackgroundColor(Color.parseColor("#E6E6E6"));
                group.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int index = i;
            final String text = menuTexts[i];
            TextView row = row(text, Color.parseColor("#333333"));
            row.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(text, index);
                }
            });
            group.addView(row);
        }
        root.addView(group);

        TextView cancel = row("取消", Color.parseColor("#666666"));
        cancel.setBackground(panel());
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return this;
    }

    private TextView row(String text, int color) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(dp(50));
        return row;
    }

    private GradientDrawable panel() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(12));
        // LIGHT is the only theme: white panels.
        drawable.setColor(Color.WHITE);
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
