/*
 * Looks up the three views that OrderConfirmedFragment needs in the inflated layout and assigns
 * them to its fields; unbind clears them again.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.almevo.widget.JRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderConfirmedFragment_ViewBinding implements Unbinder {
  private OrderConfirmedFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must
   * contain rv, smartRefreshLayout and ll_empty.
   */
  public OrderConfirmedFragment_ViewBinding(OrderConfirmedFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", JRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderConfirmedFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefreshLayout = null;
    target.llEmpty = null;
  }
}
