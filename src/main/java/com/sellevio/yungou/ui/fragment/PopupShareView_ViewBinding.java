/*
 * Binds five views of PopupShareView. ivGoods and sqIv become plain fields, while the dismiss icon
 * and the two share rows also forward clicks to onViewClicked. The constructor resolves every id
 * from the source view and fails on a missing or mistyped one. It keeps the three clickable views
 * so unbind can remove their listeners. unbind nulls all five target fields and rejects a second
 * call.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.SquareItemLayout;

public class PopupShareView_ViewBinding implements Unbinder {
  private PopupShareView target;

  private View view7f0901bd;

  private View view7f09025a;

  private View view7f090244;

  public PopupShareView_ViewBinding(PopupShareView target) {
    // The popup itself is the source searched for every id.
    this(target, target);
  }

  public PopupShareView_ViewBinding(final PopupShareView target, View source) {
    this.target = target;

    View view;
    // ivGoods and sqIv get no listener, so only the type-checked lookup is needed and the view is
    // not kept for unbind. ivGoods has to be bound before setContent can load an image into it.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.sqIv = Utils.findRequiredViewAsType(source, R.id.sq_iv, "field 'sqIv'", SquareItemLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    view7f0901bd = view;
    // The debouncing listener ignores a click that follows another before it re-enables. The
    // clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LLinearLayout.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'onViewClicked'");
    target.llPyq = Utils.castView(view, R.id.ll_pyq, "field 'llPyq'", LLinearLayout.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopupShareView target = this.target;
    // A cleared target means unbind already ran, so this second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.sqIv = null;
    target.ivDismiss = null;
    target.llWechat = null;
    target.llPyq = null;

    // Only the three views that received listeners are kept and cleared here; ivGoods and sqIv
    // have nothing to detach.
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
