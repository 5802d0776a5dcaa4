/*
 * Fills DistributionBuyersActivity's eight view fields from a root view and sets them to null on
 * unbind. No listeners are wired, so rlDate is bound only as a field. Each lookup throws
 * IllegalStateException naming the field when its id is missing or the view has another type, so
 * the layout must supply all eight ids.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JEditText;

public class DistributionBuyersActivity_ViewBinding implements Unbinder {
  private DistributionBuyersActivity target;

  public DistributionBuyersActivity_ViewBinding(DistributionBuyersActivity target) {
    // Searches from the window's decor view, so binding has to happen after the content view
    // exists.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionBuyersActivity_ViewBinding(DistributionBuyersActivity target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", JEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", JEditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", LRelativeLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", JEditText.class);
    target.etCar = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'etCar'", JEditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
  }

  @Override
  public void unbind() {
    DistributionBuyersActivity target = this.target;
    // target doubles as the bound flag. It is set to null before the fields are cleared, so a
    // second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.etPhone = null;
    target.etName = null;
    target.tvDate = null;
    target.rlDate = null;
    target.etAddress = null;
    target.etCar = null;
    target.titleBar = null;
  }
}
