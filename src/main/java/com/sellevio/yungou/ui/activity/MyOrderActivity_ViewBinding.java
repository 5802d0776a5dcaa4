/*
 * Looks up MyOrderActivity's title bar, tab strip and pager in the source view, checking each
 * against its declared type, and stores them in the activity's fields. unbind sets all three
 * fields back to null.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.almevo.widget.JViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view is used as the source, so the search covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", UCTitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", JViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tab = null;
    target.viewPager = null;
  }
}
