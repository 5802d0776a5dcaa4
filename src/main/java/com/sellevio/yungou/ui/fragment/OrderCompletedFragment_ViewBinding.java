/*
 * Attaches OrderCompletedFragment's RecyclerView, refresh layout and empty view by id from the
 * given root view. unbind nulls those fields, and a second unbind throws IllegalStateException.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderCompletedFragment_ViewBinding implements Unbinder {
  private OrderCompletedFragment target;

  public OrderCompletedFragment_ViewBinding(OrderCompletedFragment target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not the requested type. The quoted name only
    // appears in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCompletedFragment target = this.target;
    // A binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.rv = null;
    target.smartRefreshLayout = null;
    target.llEmpty = null;
  }
}
