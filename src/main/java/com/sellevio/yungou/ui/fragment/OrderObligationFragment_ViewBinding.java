/*
 * Binds the fragment's three views by id from a root view in the constructor and clears them again
 * in unbind. Each lookup is required, so a layout without one of these ids fails at binding time.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.almevo.widget.JRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderObligationFragment_ViewBinding implements Unbinder {
  private OrderObligationFragment target;

  public OrderObligationFragment_ViewBinding(OrderObligationFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", JRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderObligationFragment target = this.target;
    // A second unbind throws because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefreshLayout = null;
    target.llEmpty = null;
  }
}
