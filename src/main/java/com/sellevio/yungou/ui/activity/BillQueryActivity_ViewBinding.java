/*
 * Connects the bill query screen's views to the fields of BillQueryActivity and later releases
 * them. The constructor finds each view by id under a root view and stores it, with its type, in
 * the matching activity field. unbind() then sets those same fields back to null. unbind() works
 * once per instance.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.almevo.widget.JEditText;
import com.almevo.widget.JTextView;

/**
 * 账单查询
 *
 */
public class BillQueryActivity_ViewBinding implements Unbinder {
    private BillQueryActivity target;

    public BillQueryActivity_ViewBinding(BillQueryActivity target) {
        // With no root given, the search covers the window's decor view, so each id may sit
        // anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public BillQueryActivity_ViewBinding(BillQueryActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so a layout mismatch fails here at bind time rather than later.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", UCTitleBar.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", JEditText.class);
        target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", JTextView.class);
        target.mAwait = Utils.findRequiredViewAsType(source, R.id.await, "field 'mAwait'", JTextView.class);
        target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", JTextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'mViewPage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BillQueryActivity target = this.target;
        // Because target is cleared just below, a second unbind() call throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mSearch = null;
        target.mBalance = null;
        target.mAwait = null;
        target.mTotal = null;
        target.mTab = null;
        target.mViewPage = null;
    }
}
