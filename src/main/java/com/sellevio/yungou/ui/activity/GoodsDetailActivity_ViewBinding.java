/*
 * Wires GoodsDetailActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's matching field after a type check, and attaches a click
 * listener to six of them. All six listeners forward to the activity's onViewClicked. Those six
 * views are also kept here so that unbind can set the activity's fields back to null and detach
 * the listeners. unbind works only once.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JFrameLayout;
import com.almevo.widget.JImageView;
import com.almevo.widget.JLinearLayout;
import com.almevo.widget.JRelativeLayout;
import com.almevo.widget.JTextView;
import com.almevo.widget.MoreStyleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these six holds a view that received a click listener, kept only so unbind can remove
   * that listener; views without a listener need no reference here.
   */
  private View rlShareClickView;
  private View rlCallClickView;
  private View rlCartClickView;
  private View tvAddClickView;
  private View tvBuyClickView;
  private View llFenxiangClickView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs; otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's Utils throws an IllegalStateException when an id is absent under source or the
   * view is not of the requested class, so a layout missing any of these ids fails here rather
   * than later with a null field.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view long enough to both cast it into
    // the field and attach the listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", UCTitleBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
    target.llFragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'llFragment'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Fetched untyped first because the same view gets both a field assignment and a listener; the
    // description string only appears in the failure message.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    // rl_share must be a JRelativeLayout in the layout, while rl_call and rl_cart below must be
    // LRelativeLayout; castView throws on a mismatch.
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", JRelativeLayout.class);
    rlShareClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // through a posted runnable, so a second tap on any of these six views that arrives before
    // that runnable runs never reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards the clicked view itself to the same method, so
        // onViewClicked must branch on the view's id to tell the six apart.
        target.onViewClicked(p0);
      }
    });
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", LRelativeLayout.class);
    rlCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", LRelativeLayout.class);
    rlCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups from here to the end have no listener except ll_fenxiang; these views only need
    // their field set.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", JImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", JTextView.class);
    target.ivShareShop = Utils.findRequiredViewAsType(source, R.id.iv_share_shop, "field 'ivShareShop'", MoreStyleImageView.class);
    target.tvShareShop = Utils.findRequiredViewAsType(source, R.id.tv_share_shop_name, "field 'tvShareShop'", JTextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.rlShareGoods = Utils.findRequiredViewAsType(source, R.id.rl_share_goods, "field 'rlShareGoods'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
    target.llFenxiang = Utils.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", JLinearLayout.class);
    llFenxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups resume after the last clickable view; their order only decides which missing
    // id is reported first.
    target.tvShare_price = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tvShare_price'", JTextView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_goods, "field 'shareView'", JFrameLayout.class);
    target.shareTvName = Utils.findRequiredViewAsType(source, R.id.share_tv_name, "field 'shareTvName'", JTextView.class);
    target.shareTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_share_goods_name, "field 'shareTvGoodsName'", JTextView.class);
    target.shareTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_share_price1, "field 'shareTvPrice1'", JTextView.class);
    target.shareTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_share_price2, "field 'shareTvPrice2'", JTextView.class);
    target.shareTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_share_price3, "field 'shareTvPrice3'", JTextView.class);
    target.tv_price_unit1 = Utils.findRequiredViewAsType(source, R.id.tv_price_unit1, "field 'tv_price_unit1'", JTextView.class);
    target.tv_price_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_price_unit2, "field 'tv_price_unit2'", JTextView.class);
    target.shareIv1 = Utils.findRequiredViewAsType(source, R.id.share_iv1, "field 'shareIv1'", JImageView.class);
    target.shareIv2 = Utils.findRequiredViewAsType(source, R.id.share_iv2, "field 'shareIv2'", JImageView.class);
    target.shareIv3 = Utils.findRequiredViewAsType(source, R.id.share_iv3, "field 'shareIv3'", JImageView.class);
    target.shareGoods2 = Utils.findRequiredViewAsType(source, R.id.share_goods2, "field 'shareGoods2'", JFrameLayout.class);
  }

  /**
   * Calling this a second time throws. Fields are cleared before listeners, and the listeners are
   * removed because each anonymous listener captured the activity.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // The null check on target is what makes a repeated unbind fail instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets code in the activity tell, by a null check, that its
    // views are no longer bound.
    target.titleBar = null;
    target.smartRefreshLayout = null;
    target.frameLayout = null;
    target.llFragment = null;
    target.ivShare = null;
    target.rlShare = null;
    target.ivCall = null;
    target.rlCall = null;
    target.ivCart = null;
    target.rlCart = null;
    target.tvAdd = null;
    target.tvBuy = null;
    target.iv = null;
    target.tvDetail = null;
    target.ivShareShop = null;
    target.tvShareShop = null;
    target.ivCode = null;
    target.rlShareGoods = null;
    target.llFenxiang = null;
    target.tvShare_price = null;
    target.shareView = null;
    target.shareTvName = null;
    target.shareTvGoodsName = null;
    target.shareTvPrice1 = null;
    target.shareTvPrice2 = null;
    target.shareTvPrice3 = null;
    target.tv_price_unit1 = null;
    target.tv_price_unit2 = null;
    target.shareIv1 = null;
    target.shareIv2 = null;
    target.shareIv3 = null;
    target.shareGoods2 = null;

    // Each listener captured target; replacing it with null drops that reference so the views no
    // longer keep the activity reachable.
    rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;
    rlCallClickView.setOnClickListener(null);
    rlCallClickView = null;
    rlCartClickView.setOnClickListener(null);
    rlCartClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    llFenxiangClickView.setOnClickListener(null);
    llFenxiangClickView = null;
  }
}
