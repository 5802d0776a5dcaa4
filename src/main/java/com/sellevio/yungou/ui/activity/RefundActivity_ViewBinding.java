/*
 * Connects RefundActivity's view fields to its layout and sends taps on tv_save to onViewClicked.
 * The constructor finds each required view by id and throws if one is missing or of the wrong
 * class. unbind clears those fields and the save listener, and it may run only once.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JEditText;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View tvSaveClickView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The field named view is bound as a plain View with no cast, so any widget type may carry
    // this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", JEditText.class);
    target.etOrderFormid = Utils.findRequiredViewAsType(source, R.id.et_order_formid, "field 'etOrderFormid'", JEditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", JRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", JTextView.class);
    tvSaveClickView = view;
    // The save handler takes no argument, unlike onViewClicked(View) in the order binding;
    // debouncing drops rapid repeat taps, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvNum = null;
    target.view = null;
    target.et = null;
    target.etOrderFormid = null;
    target.rvPic = null;
    target.tvSave = null;

    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
