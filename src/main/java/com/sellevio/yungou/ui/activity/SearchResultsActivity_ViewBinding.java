/*
 * Binds the search results screen's title bar, goods list and refresh layout to the activity's
 * fields, and nulls those fields again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches whatever root view it is given.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultsActivity_ViewBinding implements Unbinder {
  private SearchResultsActivity target;

  public SearchResultsActivity_ViewBinding(SearchResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultsActivity_ViewBinding(SearchResultsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", UCTitleBar.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", JRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultsActivity target = this.target;
    // Only the first unbind call succeeds, because it clears target before it resets the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvGoods = null;
    target.smartRefreshLayout = null;
  }
}
