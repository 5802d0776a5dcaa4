/*
 * Finds the title bar, goods grid and refresh layout by id and stores them in
 * CollectGoodsActivity's fields; unbind() sets them back to null. A missing id or wrong view type
 * throws during construction. A second unbind() throws because target is cleared on the first
 * call.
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
 * 收藏商品
 *
 */
public class CollectGoodsActivity_ViewBinding implements Unbinder {
    private CollectGoodsActivity target;

    public CollectGoodsActivity_ViewBinding(CollectGoodsActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public CollectGoodsActivity_ViewBinding(CollectGoodsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", JRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvGoods = null;
        target.smartRefreshLayout = null;
    }
}
