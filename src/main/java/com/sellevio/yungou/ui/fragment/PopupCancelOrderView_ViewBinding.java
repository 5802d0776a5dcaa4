/*
 * Binds PopupCancelOrderView's views by id and routes clicks on the dismiss icon and the confirm
 * text to its onViewClicked, then undoes all of it in unbind. The constructor resolves each
 * required view from the source view and casts it to the field's declared type. It also keeps the
 * two clickable views so unbind can detach their listeners. After unbind the target's view fields
 * are null, and a second unbind throws.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.almevo.widget.JEditText;
import com.almevo.widget.JImageView;
import com.almevo.widget.JRecyclerView;

public class PopupCancelOrderView_ViewBinding implements Unbinder {
  private PopupCancelOrderView target;

  private View view7f0901bd;

  private View view7f09041a;

  public PopupCancelOrderView_ViewBinding(PopupCancelOrderView target) {
    // The popup itself is the root that is searched, so every id must be inside its own content.
    this(target, target);
  }

  public PopupCancelOrderView_ViewBinding(final PopupCancelOrderView target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with the quoted field and method names in its
    // message, so a missing layout view is reported at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", JImageView.class);
    view7f0901bd = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.utils.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, com.utils.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f09041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", JRecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", JEditText.class);
  }

  @Override
  public void unbind() {
    PopupCancelOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above instead of nulling fields
    // again.
    this.target = null;

    target.ivDismiss = null;
    target.tvConfirm = null;
    target.rv = null;
    target.et = null;

    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
  }
}
