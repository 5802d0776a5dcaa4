/*
 * Connects the three clickable views of PopupShareView2 to its fields and to onViewClicked, and
 * removes those links in unbind. Each view is looked up as required, cast to the field's type and
 * kept in a private field. Each also gets a debouncing listener that forwards the clicked view,
 * whose id onViewClicked switches on. unbind clears the target's fields and the listeners, and it
 * may be called only once.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.almevo.widget.JTextView;

public class PopupShareView2_ViewBinding implements Unbinder {
  private PopupShareView2 target;

  private View view7f09025b;

  private View view7f090171;

  private View view7f090428;

  public PopupShareView2_ViewBinding(PopupShareView2 target) {
    // The popup serves as its own search root, so all three ids must be in its content view.
    this(target, target);
  }

  public PopupShareView2_ViewBinding(final PopupShareView2 target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, fails here with the quoted field name in the
    // message, not later at first use.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LLinearLayout.class);
    view7f09025b = view;
    // Passing p0 through lets the single onViewClicked tell the three views apart by id. The
    // debouncing wrapper drops a second click that lands before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_pyq, "field 'idPyq' and method 'onViewClicked'");
    target.idPyq = Utils.castView(view, R.id.id_pyq, "field 'idPyq'", LLinearLayout.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onViewClicked'");
    target.tvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tvDismiss'", JTextView.class);
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopupShareView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a second call throws at the check above instead of
    // dereferencing cleared fields.
    this.target = null;

    target.llWeixin = null;
    target.idPyq = null;
    target.tvDismiss = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer hold the popup after unbind.
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
  }
}
