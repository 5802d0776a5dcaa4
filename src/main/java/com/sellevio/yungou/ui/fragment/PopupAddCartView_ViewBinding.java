/*
 * Generated ButterKnife binder for PopupAddCartView. The constructor looks up nine required views
 * by id into the target's fields. Only the close icon and the submit button get click listeners,
 * both routed to onViewClicked, and those two views are kept so unbind can detach them. unbind
 * nulls every bound field and both listeners, and a second call throws.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.NumberPickerView;
import com.almevo.widget.JRecyclerView;

public class PopupAddCartView_ViewBinding implements Unbinder {
  private PopupAddCartView target;

  private View ivDismissView;

  private View tvSubmitView;

  public PopupAddCartView_ViewBinding(PopupAddCartView target) {
    // The popup is both the target and the search root, so binding works only after its content
    // layout is inflated.
    this(target, target);
  }

  public PopupAddCartView_ViewBinding(final PopupAddCartView target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id throws at bind time with a message naming the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    ivDismissView = view;
    // The debounced listener drops rapid repeat taps, so one tap closes the sheet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields get a typed lookup without a listener; a view of a different class than the one
    // declared fails the cast here.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", YLCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", JRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Submit gets the same debounce, so a double tap cannot run the confirm path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.pvNumber = Utils.findRequiredViewAsType(source, R.id.pv_number, "field 'pvNumber'", NumberPickerView.class);
  }

  @Override
  public void unbind() {
    PopupAddCartView target = this.target;
    // The target is cleared on the first call, which is why a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.ivGoods = null;
    target.tvName = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.rv = null;
    target.tvSubmit = null;
    target.tvYuan = null;
    target.pvNumber = null;

    ivDismissView.setOnClickListener(null);
    ivDismissView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
