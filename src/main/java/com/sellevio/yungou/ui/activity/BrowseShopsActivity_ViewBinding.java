/*
 * Finds the title bar, shop list and refresh layout by id and stores them in BrowseShopsActivity's
 * fields; unbind() nulls them again. A missing id or wrong view type throws during construction. A
 * second unbind() throws because target is cleared the first time.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 浏览店铺
 *
 */
public class BrowseShopsActivity_ViewBinding implements Unbinder {
    private BrowseShopsActivity target;

    public BrowseShopsActivity_ViewBinding(BrowseShopsActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public BrowseShopsActivity_ViewBinding(BrowseShopsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
        target.rvShops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rvShops'", JRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BrowseShopsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvShops = null;
        target.smartRefreshLayout = null;
    }
}
