/*
 * Activity base that wraps every screen in a fixed frame layout holding an optional header, a
 * content area and an error view. onCreate sets that frame, looks up its parts, loads the header
 * and applies the status bar style. It then calls onCreateView, where subclasses supply their
 * content through addContentView. Inserting content binds ButterKnife, places it below the header
 * by a top margin equal to the header's first child height, optionally scales it, and then calls
 * initLayout. Direct setContentView is blocked so the frame cannot be replaced.
 */
package com.almevo.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.almevo.utils.AndroidBug5497Workaround;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.EventFrameLayout;
import com.almevo.widget.JFrameLayout;
import com.almevo.widget.MainEventLayout;
import com.utils.R;

public abstract class BaseLayoutActivity extends BaseToolsActivity {

    private JFrameLayout mLlHeader;
    private JFrameLayout mMianLayout;
    private MainEventLayout mMainEventView;
    private View mErrorView;
    private EventFrameLayout mLayoutChild;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AutoUtils size is set before the frame layout is inflated and scaled below.
        AutoUtils.setSize(this, false, 750, 1333);
        // Goes to the superclass because this class's own setContentView always throws.
        super.setContentView(R.layout.act_base_layout);
        initView();
        AutoUtils.auto(this);

        initToolbarColor();
        // Runs after initView, so the header and content containers already exist when subclasses
        // add content here.
        onCreateView(savedInstanceState);

        //软键盘设置
        initSoftKeyboardSeting();
    }

    private void initSoftKeyboardSeting() {
        if (autoSoftKeyboard()) {
            AndroidBug5497Workaround.assistActivity(mActivity);
        }
    }

    protected boolean autoSoftKeyboard() {
        return true;
    }

    protected void initToolbarColor() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    private void initView() {
        mLlHeader = (JFrameLayout) findViewById(R.id.layout_header);

        // Zero means no header: the container is hidden and initHeader is never called.
        int layout = getHeaderLayout();
        if (layout != 0) {
            loadHeader(layout);
        } else {
            mLlHeader.setVisibility(View.GONE);
        }

        mMianLayout = (JFrameLayout) findViewById(R.id.layout_mian);
        mMainEventView = (MainEventLayout) findViewById(R.id.mainEventLinearLayout);
        mLayoutChild = (EventFrameLayout) findViewById(R.id.layout_child);
        mErrorView = findViewById(R.id.layout_error);

        mMainEventView.setOnTouchEvent(this::mainTouchEvent);
        mMainEventView.setOnDownListener(this::mainDownEvent);
    }

    public void mainTouchEvent(MotionEvent event) {
    }

    public void mainDownEvent(MotionEvent event) {
        // Any touch-down on the main layout hides the soft keyboard after a delay of 100.
        hideInputKeyVisibility(100);
    }

    private void loadHeader(int header) {
        View view = addHeadleView(header);
        initHeader(view);
    }

    /**
     * 隐藏header
     */
    protected void hideHeader() {
        mLlHeader.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mMianLayout.getLayoutParams();
        marginLayoutParams.topMargin = 0;
        mMianLayout.setLayoutParams(marginLayoutParams);
    }

    /**
     * 显示header
     */
    protected void showHeader() {
        mLlHeader.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mMianLayout.getLayoutParams();
        // The header container's first child's declared height becomes the content's top margin,
        // so content starts below the header.
        marginLayoutParams.topMargin = getHeaderHeight(mLlHeader);
        mMianLayout.setLayoutParams(marginLayoutParams);
    }

    /**
     * 添加头部布局
     *
     * @param headerLayout
     */
    protected View addHeadleView(@LayoutRes int headerLayout) {
        mLlHeader.removeAllViews();
        // With a root given, View.inflate attaches the layout and returns the root, so callers
        // such as loadHeader receive the header container, not the inflated child.
        return View.inflate(mActivity, headerLayout, mLlHeader);
    }

    /**
     * 添加头部布局
     *
     * @param header
     */
    protected View addHeadleView(View header) {
        // A null header returns null and leaves the current header untouched.
        if (header == null) {
            return null;
        }
        mLlHeader.removeAllViews();
        mLlHeader.addView(header);
        return header;
    }

    @Deprecated
    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        throw new IllegalStateException("请使用 addContentView");
    }

    protected void addContentView(@LayoutRes int layoutResID) {
        addContentView(View.inflate(mActivity, layoutResID, null));
    }

    protected void addContentView(@LayoutRes int layoutResID, boolean isScaleView) {
        addContentView(View.inflate(mActivity, layoutResID, null), isScaleView, false);
    }

    protected void addContentView(@LayoutRes int layoutResID, boolean isScaleView, boolean isFillHeader) {
        addContentView(View.inflate(mActivity, layoutResID, null), isScaleView, isFillHeader);
    }

    protected void addContentView(View view, boolean isScaleView, boolean isFillHeader) {
        mLayoutChild.addView(view);
        // Binding happens after the content is attached, so ButterKnife can find its views; each
        // call replaces the stored unbinder.
        mUnbinder = ButterKnife.bind(this);

        // The margin is only touched when the header is visible; with isFillHeader set, content
        // starts at the top, under the header.
        if (mLlHeader.getVisibility() == View.VISIBLE) {
            int height = getHeaderHeight(mLlHeader);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mMianLayout.getLayoutParams();
            marginLayoutParams.topMargin = isFillHeader ? 0 : height;
            mMianLayout.setLayoutParams(marginLayoutParams);
        }

        if (isScaleView) {
            AutoUtils.auto(view, (vw, id) -> onAutoSize(vw, id));
        }
        initLayout();
    }

    protected void setErrorView(@LayoutRes int errorView) {
        setErrorView(inflateView(errorView), true);
    }

    protected void setErrorView(@LayoutRes int errorView, boolean isShow) {
        setErrorView(inflateView(errorView), isShow);
    }

    protected void setErrorView(View view, boolean isShow) {
    }

    /**
     * 设置是否拦截子组件事件
     *
     * @param intercept
     */
    protected void setChildInterceptEvent(boolean intercept) {
        mLayoutChild.setInterceptEvent(intercept);
    }

    protected abstract int getHeaderLayout();

    protected abstract void initHeader(View header);

    /**
     * Default insertion scales the view and keeps it below the header.
     */
    protected void addContentView(View view) {
        addContentView(view, true, false);
    }

    protected abstract void onCreateView(Bundle savedInstanceState);

    /**
     * Changes visibility only; unlike hideHeader, the content's top margin stays as it was.
     */
    public void setLayoutHide() {
        mLlHeader.setVisibility(View.GONE);
    }

    public void setLayoutShow() {
        mLlHeader.setVisibility(View.VISIBLE);
    }

    public void setErrorVisibility(boolean isShow) {
        mErrorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the first child's layout-param height, not a measured size; the header must be a
     * ViewGroup with at least one child.
     */
    public int getHeaderHeight(View header) {
        ViewGroup layout = (ViewGroup) header;
        return layout.getChildAt(0).getLayoutParams().height;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        ImmersionBar.with(this).destroy();
    }

    protected abstract void initLayout();

    protected boolean onAutoSize(View view, int id) {
        return true;
    }
}
