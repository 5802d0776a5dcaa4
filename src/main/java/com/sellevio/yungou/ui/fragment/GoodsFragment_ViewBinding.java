/*
 * Wires a GoodsFragment to its view hierarchy: the constructor looks up each widget by resource
 * id, casts it to the field's type, assigns it to the fragment, and attaches debounced click
 * listeners to four views, which all forward to the fragment's onViewClicked. Each required lookup
 * fails with an exception naming the field if the id is absent or the view has another type, so a
 * layout missing any of these ids cannot be bound. unbind undoes the wiring once: it clears every
 * assigned fragment field and detaches the four listeners, and a second call throws.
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
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.SquareItemLayout;
import com.almevo.widget.JImageView;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.stx.xhb.androidx.XBanner;

/**
 * Lives from construction until unbind; between those points the fragment's fields point at views
 * in source.
 */
public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null means bindings are live, null means unbind has already
   * run.
   */
  private GoodsFragment target;

  /**
   * Keeps the four clickable views as plain View so unbind can remove their listeners without
   * looking them up again or touching the fragment's typed fields.
   */
  private View ivCollectView;
  private View llCollectView;
  private View llShopView;
  private View imageView;

  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.sqIv = Utils.findRequiredViewAsType(source, R.id.sq_iv, "field 'sqIv'", SquareItemLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    View view;
    // Fetches the raw View first and casts it separately, because the uncast reference is needed
    // for ivCollectView and the listener; the description names both field and method so a failure
    // reports both.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", JImageView.class);
    ivCollectView = view;
    // The debouncing listener drops rapid repeat taps; the anonymous class captures target, so the
    // view keeps the fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked must tell the views apart, for
        // example by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", JTextView.class);
    // Same pattern as ivCollect: raw view kept for unbind, typed view stored on the fragment,
    // click forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", RelativeLayout.class);
    target.tvChannels = Utils.findRequiredViewAsType(source, R.id.tv_channels, "field 'tvChannels'", TextView.class);
    target.llChannels = Utils.findRequiredViewAsType(source, R.id.ll_channels, "field 'llChannels'", RelativeLayout.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    // The typed field is LRelativeLayout while the stored llShopView stays a plain View; a layout
    // element of another type fails the cast here.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LRelativeLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStock = Utils.findRequiredViewAsType(source, R.id.iv_stock, "field 'ivStock'", JImageView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.rlStock = Utils.findRequiredViewAsType(source, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // Fourth and last clickable view; its listener is the same forwarding shape as the other
    // three.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", JImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rvSku'", JRecyclerView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    // If any lookup above throws, fields already assigned stay set on the fragment and no binding
    // object is returned to unbind them.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // Guards against a double unbind, which would otherwise hit null click-target views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later call hits the check above even though the local
    // copy is still used here.
    this.target = null;


    // Dropping these references stops the fragment from holding the whole view hierarchy after its
    // views are torn down; the fragment must not touch these fields after unbind.
    target.xBanner = null;
    target.sqIv = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.llPrice = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.tvName = null;
    target.tvBrand = null;
    target.tvSpecifications = null;
    target.tvPlace = null;
    target.tvIntroduce = null;
    target.llIntroduce = null;
    target.tvChannels = null;
    target.llChannels = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.tv = null;
    target.tvUnit = null;
    target.tvYuan = null;
    target.llShop = null;
    target.ivStock = null;
    target.tvStock = null;
    target.rlStock = null;
    target.rlContent = null;
    target.image = null;
    target.rvSku = null;
    target.llImage = null;
    target.fl = null;

    // Removing each listener breaks the captured reference from view back to fragment, so old
    // views no longer call onViewClicked or keep the fragment alive.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
