/*
 * Fragment counterpart of BaseWorkActivity, with the same toasts, WaitDialog loading and failure
 * filtering. Its toLogin and onToken also clear the saved token. Events sent to it are ignored
 * unless a subclass overrides onReceiveEvent.
 */
package com.sellevio.yungou.base;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.sellevio.yungou.ui.activity.LoginActivity;
import com.sellevio.yungou.utils.SPUtils;
import com.almevo.base.EventMgsBean;
import com.almevo.utils.ToastUtils;
import com.kongzue.baseframework.BaseFragment;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.WaitDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseWorkFragment<BasePresenter> extends BaseFragment<BaseWorkActivity> implements BaseView {

    @Override
    public void toLogin() {
        onHideLoading();
        // Blanks the stored token first, so the login screen and later reads do not reuse the old
        // one.
        SPUtils.put(me, "token", "");
        ToastUtils.w("请重新登录");
        jump(LoginActivity.class);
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
    public void onToken() {
        onHideLoading();
        // Same token reset as toLogin, but the user stays on the current screen.
        SPUtils.put(me, "token", "");
        ToastUtils.w("请重新登录");
    }

    @Override
    public void onShowLoading() {
        WaitDialog.show(me, "").setTheme(DialogSettings.THEME.LIGHT).setCancelable(true);
    }

    @Override
    public void onHideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onFail(String string) {
        onHideLoading();
        if (TextUtils.isEmpty(string)) {
            return;
        }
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
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Pinned to ON_DESTROY, so streams started at any point live until the fragment is
        // destroyed rather than until the mirrored event.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onReceiveEvent(EventMgsBean eventMgsBean) {
    }
}
