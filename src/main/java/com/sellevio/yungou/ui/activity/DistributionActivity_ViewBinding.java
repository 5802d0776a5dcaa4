/*
 * Fills DistributionActivity's four view fields from a root view and clears them again on unbind.
 * No listeners are attached, so unbind only sets the fields to null. Each lookup throws
 * IllegalStateException naming the field when the id is absent or the view has the wrong type. A
 * second unbind throws because target is already null.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JLinearLayout;

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  public DistributionActivity_ViewBinding(DistributionActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionActivity_ViewBinding(DistributionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", JLinearLayout.class);
  }

  @Override
  public void unbind() {
    DistributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llTab = null;
    target.fl = null;
    target.llTab2 = null;
  }
}
