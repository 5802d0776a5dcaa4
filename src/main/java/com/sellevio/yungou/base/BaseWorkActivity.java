/*
 * Activity base on the kongzue BaseActivity that implements BaseView. Loading shows and hides a
 * light, cancelable WaitDialog, messages become toasts, and session expiry jumps to LoginActivity.
 * Activity results are forwarded to onActResult, which subclasses can override.
 */
package com.sellevio.yungou.base;

import android.content.Intent;
import android.text.TextUtils;

import com.sellevio.yungou.ui.activity.LoginActivity;
import com.almevo.base.EventMgsBean;
import com.almevo.utils.ToastUtils;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.WaitDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseWorkActivity<BasePresenter> extends BaseActivity implements BaseView {

    @Override
    public void toLogin() {
        onHideLoading();
        ToastUtils.w("请重新登录");
        // Neither this method nor onToken clears the saved token; onToken only warns and stays on
        // the current screen.
        jump(LoginActivity.class);
    }

    @Override
    public void onToken() {
        onHideLoading();
        ToastUtils.w("请重新登录");
    }

    @Override
    public void onThrowable(String string) {
        onHideLoading();
        if (TextUtils.isEmpty(string)) {
            return;
        }
        ToastUtils.w("网络异常，请稍后再试");
    }

    @Override
    public void onFail(String string) {
        onHideLoading();
        if (TextUtils.isEmpty(string)) {
            return;
        }
        // Besides "failed" and "Failed", any text containing "timeout" also maps to the generic
        // timeout toast, and empty text shows nothing.
        if (string.contains("failed") || string.contains("Failed") || string.contains("timeout")) {
            ToastUtils.w("网络连接超时，请稍后再试");
            return;
        }

        ToastUtils.w(string);
    }

    @Override
    public void onSuccess(String msg) {
        onHideLoading();
        ToastUtils.success(msg);
    }

    @Override
    public void onShowLoading() {
        // Cancelable, so the user can dismiss it; onHideLoading dismisses it from code.
        WaitDialog.show(me, "").setTheme(DialogSettings.THEME.LIGHT).setCancelable(true);
    }

    @Override
    public void onHideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams end at the lifecycle event that mirrors the one they were subscribed in.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the framework's own handling, so overrides of onActResult see every result.
        onActResult(requestCode, resultCode, data);
    }

    public void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReceiveEvent(EventMgsBean eventMgsBean) {
        super.onReceiveEvent(eventMgsBean);
    }
}
