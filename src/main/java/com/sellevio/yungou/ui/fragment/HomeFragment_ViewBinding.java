/*
 * Looks up the home screen's views in an inflated layout, stores them in the fragment's fields,
 * and connects four of them to the fragment's shared click handler. The constructor must run on a
 * view tree that holds every listed id. Each required lookup throws when an id is missing or when
 * the view has another class, and the message names the field. unbind reverses this work once: it
 * clears every field, removes the four listeners and drops the fragment reference, so the fragment
 * holds no views after its own view is torn down.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.CustomCoordinatorLayout;
import com.sellevio.yungou.ui.widget.HorizontalRecyclerView;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.SquareItemLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.almevo.widget.JFrameLayout;
import com.almevo.widget.JImageView;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, and the null value also marks that the
   * bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * The four click views are kept only so unbind can remove the listeners attached to them. Each
   * one is assigned in the constructor right after its lookup.
   */
  private View codeClickView;

  private View searchClickView;

  private View callClickView;

  private View shareClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The third argument of each lookup is only the text used in the exception when the id is
    // absent or the view has the wrong class.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", JImageView.class);
    target.sq = Utils.findRequiredViewAsType(source, R.id.sq, "field 'sq'", SquareItemLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", JImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvShareShopName = Utils.findRequiredViewAsType(source, R.id.tv_share_shop_name, "field 'tvShareShopName'", JTextView.class);
    target.tvShareShopDetail = Utils.findRequiredViewAsType(source, R.id.tv_share_shop_detail, "field 'tvShareShopDetail'", JTextView.class);
    target.rlShareShop = Utils.findRequiredViewAsType(source, R.id.rl_share_shop, "field 'rlShareShop'", RelativeLayout.class);
    // One local is reused for the four clickable views. findRequiredView fetches the plain View,
    // castView checks it and casts it for the field, and the same object then receives the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LLinearLayout.class);
    codeClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so quick repeated taps reach onViewClicked once. All four listeners call the same
    // method with the clicked view, so any telling apart of the views is left to that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LLinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivHomeUser = Utils.findRequiredViewAsType(source, R.id.iv_home_user, "field 'ivHomeUser'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // This uses the same pattern as the code and search views. The message names both the field
    // and the method, because a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LLinearLayout.class);
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LLinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound as fields only and get no listeners.
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.ivSpecies = Utils.findRequiredViewAsType(source, R.id.iv_species, "field 'ivSpecies'", ImageView.class);
    target.tvSpeciesNum = Utils.findRequiredViewAsType(source, R.id.tv_species_num, "field 'tvSpeciesNum'", TextView.class);
    target.rvTabHeader = Utils.findRequiredViewAsType(source, R.id.rv_tab_header, "field 'rvTabHeader'", HorizontalRecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", JRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CustomCoordinatorLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", JFrameLayout.class);
    target.shareTvName = Utils.findRequiredViewAsType(source, R.id.share_tv_name, "field 'shareTvName'", JTextView.class);
    target.shareIv1 = Utils.findRequiredViewAsType(source, R.id.share_iv1, "field 'shareIv1'", JImageView.class);
    target.shareIv2 = Utils.findRequiredViewAsType(source, R.id.share_iv2, "field 'shareIv2'", JImageView.class);
    target.shareIvShop = Utils.findRequiredViewAsType(source, R.id.share_iv_shop, "field 'shareIvShop'", JImageView.class);
    target.shareFl = Utils.findRequiredViewAsType(source, R.id.share_fl, "field 'shareFl'", JFrameLayout.class);
    target.ivShareShop = Utils.findRequiredViewAsType(source, R.id.iv_shop_share, "field 'ivShareShop'", JImageView.class);
    target.squareItemLayout = Utils.findRequiredViewAsType(source, R.id.sq_shop, "field 'squareItemLayout'", SquareItemLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind throws here. The local copy lets the method keep clearing the
    // fragment's fields after the reference field itself is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view without holding on to the old
    // view tree.
    target.llTitle = null;
    target.iv = null;
    target.sq = null;
    target.ivCode = null;
    target.ll = null;
    target.tvShareShopName = null;
    target.tvShareShopDetail = null;
    target.rlShareShop = null;
    target.llCode = null;
    target.llSearch = null;
    target.ivGoods = null;
    target.tvShopName = null;
    target.ivHomeUser = null;
    target.tvUser = null;
    target.tvUserName = null;
    target.llCall = null;
    target.llShare = null;
    target.tvFocusNum = null;
    target.ivSpecies = null;
    target.tvSpeciesNum = null;
    target.rvTabHeader = null;
    target.appBar = null;
    target.rvGoods = null;
    target.smartRefreshLayout = null;
    target.coordinatorLayout = null;
    target.shareView = null;
    target.shareTvName = null;
    target.shareIv1 = null;
    target.shareIv2 = null;
    target.shareIvShop = null;
    target.shareFl = null;
    target.ivShareShop = null;
    target.squareItemLayout = null;

    // Listeners are removed before the click fields are cleared. The anonymous listeners capture
    // the fragment, so without this the views would keep the fragment reachable.
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
