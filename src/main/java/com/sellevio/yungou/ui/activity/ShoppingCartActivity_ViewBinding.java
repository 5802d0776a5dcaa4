/*
 * Assigns the cart activity's view fields by looking up each bound id under a root view, and sets
 * them back to null on unbind. The header views and adapters are not handled here, because the
 * activity creates them itself.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // The window's decor view is the root, so the content view must already be set or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and its
    // message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", JRecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", JRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", JTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llFragmentCart = Utils.findRequiredViewAsType(source, R.id.ll_fragment_cart, "field 'llFragmentCart'", RelativeLayout.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", JTextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so a later call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvGo = null;
  }
}
