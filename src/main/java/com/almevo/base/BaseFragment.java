/*
 * Fragment base that inflates and binds its layout, then forwards navigation, keyboard, window and
 * orientation requests to the hosting BaseToolsActivity. onAttach stores the host before
 * onCreateView runs, and every delegating method relies on that reference. onCreateView inflates
 * the layout from getRootView, binds ButterKnife and optionally scales the tree. Only then does it
 * call init, so subclasses can use bound views there. All openActivity overloads funnel into the
 * three-argument version, which applies the shared slide transition and may finish the host.
 */
package com.almevo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.almevo.utils.AutoUtils;
import com.utils.R;

public abstract class BaseFragment extends Fragment implements ActivityHelper {

    /**
     * Set in onAttach; the host must be a BaseToolsActivity or the cast throws ClassCastException.
     */
    protected BaseToolsActivity mActivity;
    protected View mRootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseToolsActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element gets no layout params from a container.
        mRootView = inflater.inflate(getRootView(), null);
        unbinder = ButterKnife.bind(this, mRootView);
        // onAutoSize is asked about the root first; if it returns false, nothing in the tree is
        // passed to AutoUtils.auto, otherwise the same hook is handed on as the per-view callback.
        if (onAutoSize(mRootView, mRootView.getId()))
            AutoUtils.auto(mRootView,(vw, id) -> onAutoSize(vw, id));
        init();
        return mRootView;
    }

    /**
     * 获取根节点布局id
     *
     * @return 根节点布局id
     */
    @LayoutRes
    protected abstract int getRootView();

    public abstract void init();

    /**
     * Hook for subclasses; the default true accepts the root and every view AutoUtils offers.
     */
    protected boolean onAutoSize(View view, int id) {
        return true;
    }

    public abstract void onGetFocus(boolean isFirst);

    public abstract void onLoseFocus(Fragment fragment);

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public final void onSendEvent(EventMgsBean mgsBean) {
        mActivity.runOnUiThread(() -> onReceiveEvent(mgsBean));
    }

    @Override
    public void onReceiveEvent(EventMgsBean eventBean) {
    }

    /**
     * 设置全屏
     *
     * @param isFullScreen 是否全屏
     */
    @Override
    public void setWindowFILL(boolean isFullScreen) {
        mActivity.setWindowFILL(isFullScreen);
    }

    /**
     * 填充view
     *
     * @param viewRes
     */
    @Override
    public View inflateView(@LayoutRes int viewRes) {
        return mActivity.inflateView(viewRes);
    }

    @Override
    public View inflateView(@LayoutRes int viewRes, boolean autoSize) {
        return mActivity.inflateView(viewRes, autoSize);
    }

    /**
     * 开启一个服务
     *
     * @param serivce
     */
    @Override
    public void openSerivce(Class serivce) {
        mActivity.openSerivce(serivce);
    }

    /**
     * 无参跳转Activity
     *
     * @param activity 需要跳转的Activity
     */
    @Override
    public void openActivity(Class activity) {
        openActivity(new Intent(mActivity, activity), false);
    }

    @Override
    public void openActivity(Class activity, boolean isFinish) {
        openActivity(new Intent(mActivity, activity), isFinish);
    }

    /**
     * 无参跳转Activity
     */
    @Override
    public void openActivity(Intent intent) {
        openActivity(intent, null, false);
    }

    /**
     * 无参跳转Activity
     */
    @Override
    public void openActivity(Intent intent, boolean isFinish) {
        openActivity(intent, null, isFinish);
    }

    /**
     * 跳转Activity
     */
    @Override
    public void openActivity(Intent intent, Bundle option, boolean isFinish) {
        // Starts on the host, then overrides the transition right after so the slide animation
        // applies to this launch; finishing, when asked, happens last and hides the keyboard
        // first.
        mActivity.startActivity(intent, option);
        mActivity.overridePendingTransition(R.anim.activity_show_left, R.anim.activity_show_right);
        if (isFinish) {
            finishActivity();
        }
    }

    @Override
    public void openActivityForResult(Class activity, int code) {
        openActivityForResult(new Intent(mActivity, activity), code);
    }

    @Override
    public void openActivityForResult(Intent intent, int code) {
        // Uses the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, code);
        mActivity.overridePendingTransition(R.anim.activity_show_left, R.anim.activity_show_right);
    }

    /**
     * 结束Activity
     */
    @Override
    public void finishActivity() {
        // Hides the keyboard while the host is still active, then finishes it and applies the exit
        // slide transition.
        hideInputKeyVisibility();
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.activity_hide_left, R.anim.activity_hide_right);
    }

    /**
     * 获取资源中的颜色
     *
     * @param color
     * @return
     */
    @Override
    public int getColorResources(@ColorRes int color) {
        return getResources().getColor(color);
    }

    @Override
    public void hideInputKeyVisibility() {
        mActivity.hideInputKeyVisibility();
    }

    @Override
    public void hideInputKeyVisibility(long delayed) {
        mActivity.hideInputKeyVisibility(delayed);
    }

    @Override
    public void showInputKeyVisibility(EditText editText) {
        mActivity.showInputKeyVisibility(editText);
    }

    @Override
    public boolean getInputKeyVisibility() {
        return mActivity.getInputKeyVisibility();
    }

    @Override
    public boolean isScreenOrientation() {
        return mActivity.isScreenOrientation();
    }

    @Override
    public void setScreenOrientation(boolean isScreenOrientation) {
        mActivity.setScreenOrientation(isScreenOrientation);
    }
}
