/*
 * Shows and hides an XPopup loading popup on an Activity, keeping it on screen for at least
 * MIN_DURATION milliseconds. Callers switch it through setEnable, which goes through handleMessage
 * to create and show the popup or to dismiss it. A dismiss that comes too early is re-posted to
 * this handler's looper.
 */
package com.sellevio.yungou.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.lxj.xpopup.impl.LoadingPopupView;

public class LoadingHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int HIDE_PROGRESS_DIALOG = 2;

    private static final long MIN_DURATION = 500;

    private LoadingPopupView mDialog;
    private Context context;

    private long mStartTime;

    public LoadingHandler(Context context, boolean showProgress) {
        this.context = context;
        setEnable(showProgress);
    }

    private void initProgressDialog() {
        // Only one popup exists at a time; while mDialog is set, further show requests do nothing.
        if (mDialog == null) {
            mDialog = new LoadingPopupView(context);

            if (!mDialog.isShow()) {
                // For a context that is not an Activity, or an Activity that is finishing, the
                // popup is created but never shown, and mStartTime is left as it was.
                if (context instanceof Activity && !((Activity)context).isFinishing()) {
                    mStartTime = System.currentTimeMillis();
                    mDialog.show();
                }
            }
        }
    }

    private void dismissProgressDialog() {
        if (mDialog != null) {
            long ct = System.currentTimeMillis() - mStartTime;

            // keep the dialog visible for at least MIN_DURATION
            if (ct < MIN_DURATION) {
                // For example, a hide 200 ms after showing is retried 300 ms later, when ct has
                // reached MIN_DURATION and the dismiss goes through.
                postDelayed(() -> dismissProgressDialog(), MIN_DURATION - ct);
                return;
            }

            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {

    }

    public void setEnable(boolean showProgress) {
        Message msg = this.obtainMessage();
        msg.what = showProgress ? SHOW_PROGRESS_DIALOG : HIDE_PROGRESS_DIALOG;
        // handleMessage is called directly rather than sent, so the show or hide runs at once on
        // the caller's thread and msg never enters the queue.
        this.handleMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;

            case HIDE_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;

            default:
                break;
        }
    }
}
