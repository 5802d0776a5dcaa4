/*
 * Binds the shop bill screen's title bar, list and refresh layout to the activity's fields, and
 * nulls them again on unbind. Views are looked up under the window's decor view or under a given
 * root view.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopBillActivity_ViewBinding implements Unbinder {
  private ShopBillActivity target;

  public ShopBillActivity_ViewBinding(ShopBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopBillActivity_ViewBinding(ShopBillActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is absent or the view is not of the stated
    // type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", UCTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", JRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopBillActivity target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
