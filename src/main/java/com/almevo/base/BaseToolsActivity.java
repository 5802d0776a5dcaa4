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

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.almevo.utils.AutoUtils;
import com.utils.R;

/**
 * Activity base that does the ActivityHelper work (its fragments hand their calls on to it).
 * Screens open with the activity_show_* animations and close with the activity_hide_* ones.
 */
public abstract class BaseToolsActivity extends AppCompatActivity implements ActivityHelper {

    protected BaseToolsActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    public void onSendEvent(EventMgsBean mgsBean) {
        runOnUiThread(() -> onReceiveEvent(mgsBean));
    }

    @Override
    public void onReceiveEvent(EventMgsBean eventBean) {
    }

    @Override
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
    @Override
    public View inflateView(@LayoutRes int viewRes) {
        return inflateView(viewRes, true);
    }

    @Override
    public View inflateView(@LayoutRes int viewRes, boolean autoSize) {
        View view = View.inflate(this, viewRes, null);
        if (autoSize) {
            AutoUtils.auto(view);
        }
        return view;
    }

    @Override
    public void openSerivce(Class serivce) {
        startService(new Intent(this, serivce));
    }

    @Override
    public void openActivity(Class activity) {
        openActivity(new Intent(this, activity), null, false);
    }

    @Override
    public void openActivity(Class activity, boolean isFinish) {
        openActivity(new Intent(this, activity), null, isFinish);
    }

    @Override
    public void openActivity(Intent intent) {
        openActivity(intent, null, false);
    }

    @Override
    public void openActivity(Intent intent, boolean isFinish) {
        openActivity(intent, null, isFinish);
    }

    @Override
    public void openActivity(Intent intent, Bundle option, boolean isFinish) {
        startActivity(intent, option);
        overridePendingTransition(R.anim.activity_show_left, R.anim.activity_show_right);
        if (isFinish) {
            finishActivity();
        }
    }

    @Override
    public void openActivityForResult(Class activity, int code) {
        openActivityForResult(new Intent(this, activity), code);
    }

    @Override
    public void openActivityForResult(Intent intent, int code) {
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.activity_show_left, R.anim.activity_show_right);
    }

    @Override
    public void finishActivity() {
        hideInputKeyVisibility();
        finish();
        overridePendingTransition(R.anim.activity_hide_left, R.anim.activity_hide_right);
    }

    @Override
    public int getColorResources(@ColorRes int color) {
        return getResources().getColor(color);
    }

    @Override
    public void hideInputKeyVisibility() {
        View focus = getCurrentFocus();
        View view = focus != null ? focus : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void hideInputKeyVisibility(long delayed) {
        getWindow().getDecorView().postDelayed(this::hideInputKeyVisibility, delayed);
    }

    @Override
    public void showInputKeyVisibility(EditText editText) {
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
    @Override
    public boolean getInputKeyVisibility() {
        View decor = getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int full = decor.getRootView().getHeight();
        return full > 0 && full - visible.bottom > full / 4;
    }

    @Override
    public boolean isScreenOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void setScreenOrientation(boolean isScreenOrientation) {
        setRequestedOrientation(isScreenOrientation
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
