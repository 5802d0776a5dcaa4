/*
 * Base for presenter-backed fragments built on LazyFragment. Its init runs initView then
 * initListener, the layout id comes from provideContentViewId, and any presenter is detached when
 * the view is destroyed. The BaseView callbacks turn failures into warning toasts and send expired
 * sessions to LoginActivity, while the loading hooks do nothing here. The saved token is reread on
 * every resume, and onSuccess is left to concrete subclasses.
 */
package com.sellevio.yungou.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.contract.OnSuccessListener;
import com.sellevio.yungou.ui.activity.LoginActivity;
import com.sellevio.yungou.ui.widget.Windows;
import com.sellevio.yungou.utils.SPUtils;
import com.almevo.utils.PackageInfoUtils;
import com.almevo.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseLoadFragment<T extends BasePresenter> extends LazyFragment implements BaseView {
    protected View mRootView;
    protected Activity mContext;
    protected Toast mToast;
    protected T mPresenter;
    protected String token;

    @Override
    public void toLogin() {
        // Unlike BaseWorkFragment, this does not clear the stored token before opening
        // LoginActivity.
        onHideLoading();
        onFail("请重新登录");
        ToastUtils.w("请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onThrowable(String string) {
        onHideLoading();
        // A null or empty message shows nothing; any other text is replaced by one generic network
        // error toast.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        ToastUtils.w("网络异常，请稍后再试");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext stays null until the host activity exists, and the settings action in
        // requestPermission relies on it.
        mContext = getActivity();
    }

    public void search(String text){

    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(View view, Context context) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        try {
            // Blocks the calling thread for 50 ms after asking the keyboard to hide.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int setContentView() {
        // Returning 0 here, the default, makes LazyFragment fall back to the class's @LayoutRes
        // annotation.
        return provideContentViewId();
    }

    @Override
    protected void init() {
        initView();
        initListener();
    }

    @Override
    protected void lazyLoad() {

    }

    protected int provideContentViewId() {
        return 0;
    }

    protected void initData() {

    }

    protected void initListener() {
    }

    protected void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions are disposed at the lifecycle event that mirrors the one they started in,
        // for example onPause for onResume.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    public void onToken() {
        onHideLoading();
        onFail("请重新登录");
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }


    @Override
    public void onFail(String string) {
        onHideLoading();
        if (TextUtils.isEmpty(string)) {
            return;
        }
        // The match is case-sensitive: text such as "Connection failed" becomes the timeout toast,
        // and any other text is shown as it is.
        if (string.contains("Failed") || string.contains("failed")) {
            ToastUtils.w("网络连接超时，请稍后再试");
            return;
        }
        ToastUtils.w(string);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to an empty string when no token is saved.
        token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
    }

    /**
     * 权限申请
     */
    public void requestPermission(OnSuccessListener onSuccessListener, Activity context, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // requestEachCombined emits one result for all the permissions. It counts as granted only
        // if every one is granted, and as rationale if any was denied without "don't ask again".
        // Otherwise the dialog that leads to the permission settings is shown.
        rxPermissions.requestEachCombined(permissions).subscribe(permission -> {
            if (permission.granted) {
                onSuccessListener.onSuccess();
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.show("权限未开启, 功能将无法正常使用");
            } else {
                Windows.INSTANCE.showNotTitlePopWin(context, "权限未开启, 功能将无法正常使用, 前往设置-权限管理, 打开权限", () -> {
                    PackageInfoUtils.openPermissionManage(mContext);
                    return null;
                });
            }
        });
    }
}
