/*
 * Connects BillQueryFragment's two @BindView fields to views in an inflated layout and later
 * clears them. The constructor looks up each id in source and fails if the view is missing or has
 * the wrong type. unbind nulls both fields and may be called only once.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.almevo.widget.JRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BillQueryFragment_ViewBinding implements Unbinder {
  private BillQueryFragment target;

  public BillQueryFragment_ViewBinding(BillQueryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", JRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BillQueryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
