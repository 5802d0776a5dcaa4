/*
 * Binds a ConfirmOrderActivity's view fields to views found by id under a root view, and wires
 * eight of those views to the activity's single onViewClicked handler. The constructor looks up
 * every required view and casts each one to its field's declared type. For clickable views it also
 * keeps the view in a private field, so unbind can later detach the listener. unbind may run at
 * most once: it clears the activity's fields first, then removes each stored listener and drops
 * the stored view. A missing id, or a view of the wrong type, stops construction with an exception
 * that names the field.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Held only so unbind can remove the click listener installed here; the activity keeps the same
   * view in rlDistribution. The seven click-view fields below follow the same pattern.
   */
  private View rlDistributionClickView;

  private View tvSubmitClickView;

  private View tvAddressEmptyClickView;

  private View rlUserAddressClickView;

  private View llShippingAddressClickView;

  private View llSinceClickView;

  private View llTubeClickView;

  private View rlDateClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window hierarchy. Call this only after the content view is set, or the lookups
   * fail.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment below can throw. If a lookup fails partway, fields assigned earlier stay set
   * on the activity and the caller never receives an Unbinder.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType searches source for the id. It throws IllegalStateException, quoting
    // the description given here, when the id is absent or the view is not a UCTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    // Clickable views are fetched untyped first, so the same View instance can be cast into the
    // activity field and also kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.rl_distribution, "field 'rlDistribution' and method 'onViewClicked'");
    target.rlDistribution = Utils.castView(view, R.id.rl_distribution, "field 'rlDistribution'", LRelativeLayout.class);
    rlDistributionClickView = view;
    // The debouncing listener ignores a click on any debounced view that arrives before the
    // previous click's handling has been re-enabled on the main thread, so a quick double tap
    // produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight wired views call the same handler and pass themselves as v, so onViewClicked
        // can tell them apart only through v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", JRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", JTextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_empty, "field 'tvAddressEmpty' and method 'onViewClicked'");
    target.tvAddressEmpty = Utils.castView(view, R.id.tv_address_empty, "field 'tvAddressEmpty'", JTextView.class);
    tvAddressEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_address, "field 'rlUserAddress' and method 'onViewClicked'");
    target.rlUserAddress = Utils.castView(view, R.id.rl_user_address, "field 'rlUserAddress'", LLinearLayout.class);
    rlUserAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // The layout id is rl_shipping_address while the field is llShippingAddress. The lookup and
    // the error text use this id, and the cast expects an LLinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_shipping_address, "field 'llShippingAddress' and method 'onViewClicked'");
    target.llShippingAddress = Utils.castView(view, R.id.rl_shipping_address, "field 'llShippingAddress'", LLinearLayout.class);
    llShippingAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // tvs1 to tvs6 and tvPhone are plain TextViews with no listener; the binding only checks that
    // each is present and has the right type.
    target.tvs1 = Utils.findRequiredViewAsType(source, R.id.tvs1, "field 'tvs1'", TextView.class);
    target.tvs2 = Utils.findRequiredViewAsType(source, R.id.tvs2, "field 'tvs2'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvs3 = Utils.findRequiredViewAsType(source, R.id.tvs3, "field 'tvs3'", TextView.class);
    target.tvs4 = Utils.findRequiredViewAsType(source, R.id.tvs4, "field 'tvs4'", TextView.class);
    target.tvs5 = Utils.findRequiredViewAsType(source, R.id.tvs5, "field 'tvs5'", TextView.class);
    target.tvs6 = Utils.findRequiredViewAsType(source, R.id.tvs6, "field 'tvs6'", TextView.class);
    // The nine since views, and the nine tube views further down, are each bound separately, so a
    // layout missing any one of these eighteen ids fails the whole binding.
    target.tvSince1 = Utils.findRequiredViewAsType(source, R.id.tv_since1, "field 'tvSince1'", TextView.class);
    target.tvSince2 = Utils.findRequiredViewAsType(source, R.id.tv_since2, "field 'tvSince2'", TextView.class);
    target.tvSince3 = Utils.findRequiredViewAsType(source, R.id.tv_since3, "field 'tvSince3'", TextView.class);
    target.tvSince4 = Utils.findRequiredViewAsType(source, R.id.tv_since4, "field 'tvSince4'", TextView.class);
    target.tvSince5 = Utils.findRequiredViewAsType(source, R.id.tv_since5, "field 'tvSince5'", TextView.class);
    target.tvSince6 = Utils.findRequiredViewAsType(source, R.id.tv_since6, "field 'tvSince6'", TextView.class);
    target.tvSince7 = Utils.findRequiredViewAsType(source, R.id.tv_since7, "field 'tvSince7'", TextView.class);
    target.tvSince8 = Utils.findRequiredViewAsType(source, R.id.tv_since8, "field 'tvSince8'", TextView.class);
    target.tvSince9 = Utils.findRequiredViewAsType(source, R.id.tv_since9, "field 'tvSince9'", TextView.class);
    // llSince and llTube follow their row groups and are wired to the shared handler in the same
    // way as the other clickable containers.
    view = Utils.findRequiredView(source, R.id.ll_since, "field 'llSince' and method 'onViewClicked'");
    target.llSince = Utils.castView(view, R.id.ll_since, "field 'llSince'", LLinearLayout.class);
    llSinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTube1 = Utils.findRequiredViewAsType(source, R.id.tv_tube1, "field 'tvTube1'", TextView.class);
    target.tvTube2 = Utils.findRequiredViewAsType(source, R.id.tv_tube2, "field 'tvTube2'", TextView.class);
    target.tvTube3 = Utils.findRequiredViewAsType(source, R.id.tv_tube3, "field 'tvTube3'", TextView.class);
    target.tvTube4 = Utils.findRequiredViewAsType(source, R.id.tv_tube4, "field 'tvTube4'", TextView.class);
    target.tvTube5 = Utils.findRequiredViewAsType(source, R.id.tv_tube5, "field 'tvTube5'", TextView.class);
    target.tvTube6 = Utils.findRequiredViewAsType(source, R.id.tv_tube6, "field 'tvTube6'", TextView.class);
    target.tvTube7 = Utils.findRequiredViewAsType(source, R.id.tv_tube7, "field 'tvTube7'", TextView.class);
    target.tvTube8 = Utils.findRequiredViewAsType(source, R.id.tv_tube8, "field 'tvTube8'", TextView.class);
    target.tvTube9 = Utils.findRequiredViewAsType(source, R.id.tv_tube9, "field 'tvTube9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tube, "field 'llTube' and method 'onViewClicked'");
    target.llTube = Utils.castView(view, R.id.ll_tube, "field 'llTube'", LLinearLayout.class);
    llTubeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is set on tvDate itself; the click target for the date row is rlDate, bound
    // next.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", LRelativeLayout.class);
    rlDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared, because target is set to null on the first call,
   * so callers must invoke this only once.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before any field is cleared, so a repeated call fails at the check
    // above instead of clearing a second time.
    this.target = null;

    // Clearing the activity's fields lets the view tree be collected even if the activity object
    // outlives it. Any later code that reads these fields sees null.
    target.titleBar = null;
    target.rlDistribution = null;
    target.rvGoods = null;
    target.tvSubmit = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvDistribution = null;
    target.tvAddressEmpty = null;
    target.tvDefault = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.rlUserAddress = null;
    target.rlAddress = null;
    target.llShippingAddress = null;
    target.ivRight = null;
    target.tvs1 = null;
    target.tvs2 = null;
    target.tvPhone = null;
    target.tvs3 = null;
    target.tvs4 = null;
    target.tvs5 = null;
    target.tvs6 = null;
    target.tvSince1 = null;
    target.tvSince2 = null;
    target.tvSince3 = null;
    target.tvSince4 = null;
    target.tvSince5 = null;
    target.tvSince6 = null;
    target.tvSince7 = null;
    target.tvSince8 = null;
    target.tvSince9 = null;
    target.llSince = null;
    target.tvTube1 = null;
    target.tvTube2 = null;
    target.tvTube3 = null;
    target.tvTube4 = null;
    target.tvTube5 = null;
    target.tvTube6 = null;
    target.tvTube7 = null;
    target.tvTube8 = null;
    target.tvTube9 = null;
    target.llTube = null;
    target.tvDate = null;
    target.rlDate = null;

    // Each listener is an anonymous class that holds target, so removing it breaks the reference
    // from the view back to the activity. The stored views are non-null here because the
    // constructor either set all eight or threw.
    rlDistributionClickView.setOnClickListener(null);
    rlDistributionClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvAddressEmptyClickView.setOnClickListener(null);
    tvAddressEmptyClickView = null;
    rlUserAddressClickView.setOnClickListener(null);
    rlUserAddressClickView = null;
    llShippingAddressClickView.setOnClickListener(null);
    llShippingAddressClickView = null;
    llSinceClickView.setOnClickListener(null);
    llSinceClickView = null;
    llTubeClickView.setOnClickListener(null);
    llTubeClickView = null;
    rlDateClickView.setOnClickListener(null);
    rlDateClickView = null;
  }
}
