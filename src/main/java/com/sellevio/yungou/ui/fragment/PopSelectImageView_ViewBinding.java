/*
 * Generated ButterKnife binder for PopSelectImageView. The constructor finds the three required
 * views by id, casts them into the target's fields and routes their clicks to onViewClicked. It
 * keeps each view so that unbind can detach the listeners later.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.almevo.widget.JTextView;

public class PopSelectImageView_ViewBinding implements Unbinder {
  private PopSelectImageView target;

  private View tvCameraView;

  private View tvPhotoView;

  private View tvCancelView;

  public PopSelectImageView_ViewBinding(PopSelectImageView target) {
    // With no separate source view, the popup itself is searched, so its content must already be
    // inflated.
    this(target, target);
  }

  public PopSelectImageView_ViewBinding(final PopSelectImageView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // field and method, so a renamed id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", JTextView.class);
    tvCameraView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", JTextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", JTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopSelectImageView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCamera = null;
    target.tvPhoto = null;
    target.tvCancel = null;

    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
