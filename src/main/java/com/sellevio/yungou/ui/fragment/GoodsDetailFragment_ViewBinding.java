/*
 * Binds GoodsDetailFragment's iv_image view and its click handler, and undoes the binding on
 * unbind.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.AutoHeightImage;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  private View view7f0901ca;

  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks iv_image or it is not an AutoHeightImage. The view is kept so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", AutoHeightImage.class);
    view7f0901ca = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // A second unbind is rejected, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
