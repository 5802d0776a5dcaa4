/*
 * Every helper acts on this activity's own window or on a system service it looks up each time,
 * and the only state kept is mActivity. The keyboard helpers work through InputMethodManager, and
 * the delayed hide is posted to the decor view so that it runs later on the UI thread. The
 * keyboard check measures how much of the window lies below the visible frame.
 */
package com.almevo.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.almevo.utils.AutoUtils;

/**
 * Activity base that does the work BaseFragment hands on to its activity: full screen, inflating
 * scaled views, services, the soft keyboard and the orientation.
 */
public abstract class BaseToolsActivity extends AppCompatActivity {

    /**
     * Null until onCreate has run, so subclasses can rely on it only after calling super.onCreate.
     */
    protected BaseToolsActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    public void setWindowFILL(boolean isFullScreen) {
        if (isFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Inflates the layout without a parent, scaled to the screen.
     */
    public View inflateView(@LayoutRes int viewRes) {
        // Scaling is on by default; pass false for a layout that is already sized for the device.
        return inflateView(viewRes, true);
    }

    public View inflateView(@LayoutRes int viewRes, boolean autoSize) {
        // With a null parent the root's layout_ attributes are dropped and it has no layout
        // params, so AutoUtils scales only its padding and text, plus its children.
        View view = View.inflate(this, viewRes, null);
        if (autoSize) {
            AutoUtils.auto(view);
        }
        return view;
    }

    public void openSerivce(Class serivce) {
        startService(new Intent(this, serivce));
    }

    public void hideInputKeyVisibility() {
        View focus = getCurrentFocus();
        // Hiding the keyboard needs a window token, and the decor view supplies this window's
        // token when nothing has focus.
        View view = focus != null ? focus : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideInputKeyVisibility(long delayed) {
        // The hide runs after the delay, so the view focused at that moment decides which token is
        // used.
        getWindow().getDecorView().postDelayed(this::hideInputKeyVisibility, delayed);
    }

    public void showInputKeyVisibility(EditText editText) {
        // Focus comes first because showSoftInput acts only for the view the input method is
        // serving.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Whether the soft keyboard is up: it is taken to be when more than a quarter of the window
     * is hidden under it.
     */
    public boolean getInputKeyVisibility() {
        View decor = getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int full = decor.getRootView().getHeight();
        // The full > 0 check rules out a view not yet laid out; for example, full 2000 with
        // visible.bottom 1200 hides 800 > 500 and gives true, while bottom 1900 hides 100 and
        // gives false.
        return full > 0 && full - visible.bottom > full / 4;
    }

    public boolean isScreenOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setScreenOrientation(boolean isScreenOrientation) {
        // The orientation is locked either way, so false forces portrait and does not return
        // control to the sensor.
        setRequestedOrientation(isScreenOrientation
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
