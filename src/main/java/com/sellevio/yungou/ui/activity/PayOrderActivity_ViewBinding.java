/*
 * Binds PayOrderActivity's annotated view fields and its click handler. The constructor finds each
 * required view under the given root and casts it into the matching activity field. It also routes
 * taps on the confirm and detail buttons to onViewClicked. unbind reverses this by clearing the
 * fields and detaching both listeners, and it may run only once.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View tvConfirmView;
  private View tvToDetailView;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", JRecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", JRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", JTextView.class);
    // Kept so unbind can detach the listener later.
    tvConfirmView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, which limits double payment submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_detail, "field 'tvToDetail' and method 'onViewClicked'");
    target.tvToDetail = Utils.castView(view, R.id.tv_to_detail, "field 'tvToDetail'", JTextView.class);
    tvToDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv = null;
    target.ll = null;
    target.rv = null;
    target.rv2 = null;
    target.tvConfirm = null;
    target.tvPrice = null;
    target.tvToDetail = null;
    target.llOrder = null;

    // Removing the listeners drops their reference to the activity along with the fields.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvToDetailView.setOnClickListener(null);
    tvToDetailView = null;
  }
}
