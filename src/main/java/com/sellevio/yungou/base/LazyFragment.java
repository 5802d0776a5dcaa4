/*
 * Fragment base that inflates its layout, binds ButterKnife views and runs init once the view
 * exists. It calls lazyLoad only when the view is ready and the fragment has been marked visible.
 * Visibility comes only from setUserVisibleHint, so a fragment never given a true hint never
 * loads.
 */
package com.sellevio.yungou.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.almevo.base.EventMgsBean;
import com.almevo.utils.AutoUtils;

public abstract class LazyFragment extends Fragment {

    protected View mRootView;//根View
    protected Unbinder unbinder;
    public boolean isInitializeComplete;
    private boolean isInitView = false;
    private boolean isVisible = false;//界面是否可见

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-zero id from setContentView wins; otherwise the @LayoutRes annotation is read, and
        // one of the two must supply a layout or mRootView stays null.
        if (setContentView() != 0) {
            mRootView = inflater.inflate(setContentView(), container, false);
        } else {
            LayoutRes layoutRes = getClass().getAnnotation(LayoutRes.class);
            if (layoutRes != null) {
                mRootView = inflater.inflate(layoutRes.layout(), container, false);
            }
        }

        if (onAutoSize(mRootView, mRootView.getId())) {
            // onAutoSize is handed on to AutoUtils as a callback.
            AutoUtils.auto(mRootView, this::onAutoSize);
        }

        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        isInitView = true;
        isInitializeComplete = true;
        // Covers the case where the visible hint arrived before the view was created.
        isCanLoadData();
    }

    /**
     * 引入布局 return R.layout.xxx
     */
    protected abstract int setContentView();

    protected abstract void init();

    //return true ：需要AutoUI ， false ：不需要AutoUI
    protected boolean onAutoSize(View view, int viewId) {
        return true;
    }


    /**
     * 视图是否可见的监听方法
     * 当前Fragment对用户是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * 如果界面可见就加载数据
     */
    private void isCanLoadData() {
        // Both flags reset after loading, so lazyLoad runs once per created view. For example, a
        // fragment shown before creation loads in onViewCreated, and showing it again later does
        // nothing until the view is recreated.
        if (isInitView && isVisible) {
            lazyLoad();
            isInitView = false;
            isVisible = false;
        }
    }

    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void onSendEvent(EventMgsBean eventMgsBean) {
        // getActivity is null once the fragment is detached, so call this only while it is
        // attached; the handler runs on the UI thread.
        getActivity().runOnUiThread(() -> {
            onReceiveEvent(eventMgsBean);
        });
    }

    public void onReceiveEvent(EventMgsBean mgsBean) {
    }

}
