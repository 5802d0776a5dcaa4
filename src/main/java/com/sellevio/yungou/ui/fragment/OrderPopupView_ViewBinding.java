/*
 * Binds OrderPopupView's four views by id and wires the back and check-order buttons to its
 * onViewClicked handler. unbind undoes this by nulling the fields and removing both click
 * listeners. The two button views are kept in their own fields so unbind can reach them after the
 * popup's fields are cleared.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;

public class OrderPopupView_ViewBinding implements Unbinder {
  private OrderPopupView target;

  private View tvBackView;

  private View tvCheckOrderView;

  public OrderPopupView_ViewBinding(OrderPopupView target) {
    // The popup is its own root view, so lookups start from the popup itself.
    this(target, target);
  }

  public OrderPopupView_ViewBinding(final OrderPopupView target, View source) {
    this.target = target;

    View view;
    target.rlCrate = Utils.findRequiredViewAsType(source, R.id.rl_crate, "field 'rlCrate'", RelativeLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // run dismiss and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onViewClicked'");
    target.tvCheckOrder = Utils.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'", TextView.class);
    tvCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPopupView target = this.target;
    // A second unbind throws because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCrate = null;
    target.tvOrderNo = null;
    target.tvBack = null;
    target.tvCheckOrder = null;

    // Removing the listeners ends their link to the popup, so the cleared target is no longer
    // referenced through the buttons.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCheckOrderView.setOnClickListener(null);
    tvCheckOrderView = null;
  }
}
