/*
 * Binds the shopping cart fragment's view fields to views found in an inflated layout, then clears
 * them again. The constructor looks up each id under the source view, checks the view's class and
 * assigns it straight into the fragment's package-visible fields. unbind nulls the same thirteen
 * fields. Each instance is meant for one cycle: bind in the constructor, then call unbind once,
 * because a second call throws.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Remembers which fragment to clear in unbind; it is set to null once unbinding starts, which
   * marks this binding as used up.
   */
  private ShoppingCartFragment target;

  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted field name only goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", JRecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", JRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", JTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The class given here must match the view's real class in the layout, RelativeLayout,
    // whatever the field's prefix suggests; a mismatch throws when binding.
    target.llFragmentCart = Utils.findRequiredViewAsType(source, R.id.ll_fragment_cart, "field 'llFragmentCart'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", JTextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", JTextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Guards against a second unbind: the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Dropping these references stops the fragment from keeping the old view tree alive after its
    // view is gone.
    target.titleBar = null;
    target.llEmpty = null;
    target.rv = null;
    target.rv2 = null;
    target.smartRefreshLayout = null;
    target.checkBox = null;
    target.tvSettlement = null;
    target.tvTotalAmount = null;
    target.rlBottom = null;
    target.llFragmentCart = null;
    target.tvLogin = null;
    target.tvGo = null;
    target.scroll = null;
  }
}
