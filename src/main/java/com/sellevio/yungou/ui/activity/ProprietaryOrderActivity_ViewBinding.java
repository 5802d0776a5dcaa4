/*
 * Connects ProprietaryOrderActivity's view fields to the views of its layout and sends clicks on
 * seven of those views to the activity. The constructor finds each field by resource id and casts
 * it to the field's widget type. For each clickable view it also attaches a debouncing listener
 * that calls target.onViewClicked with the clicked view. unbind undoes this: it nulls every field
 * on the activity, then removes each stored listener. The binding holds the activity from
 * construction until unbind, and unbind may run only once.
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

public class ProprietaryOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ProprietaryOrderActivity target;

  /**
   * Each ...ClickView field keeps the view that got a click listener, so unbind can still remove
   * the listener after the matching activity field has been cleared.
   */
  private View rlDistributionClickView;

  private View tvSubmitClickView;

  private View tvAddressEmptyClickView;

  private View rlUserAddressClickView;

  private View rlShippingAddressClickView;

  private View llSinceClickView;

  private View rlDateClickView;

  /**
   * Binds against the window's decor view, so every id is searched for in the activity's whole
   * view tree; the content view must already be set or the lookups fail.
   */
  public ProprietaryOrderActivity_ViewBinding(ProprietaryOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent, and castView or findRequiredViewAsType throw if
   * the view is not of the named class; the quoted text names the field in that error. A failure
   * stops binding part way, with earlier fields already set.
   */
  public ProprietaryOrderActivity_ViewBinding(final ProprietaryOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    // Clickable views are fetched as a plain View first, so the same object can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_distribution, "field 'rlDistribution' and method 'onViewClicked'");
    target.rlDistribution = Utils.castView(view, R.id.rl_distribution, "field 'rlDistribution'", LRelativeLayout.class);
    rlDistributionClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once. All seven listeners call the same onViewClicked and pass the clicked view, so the
    // activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", JRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", JTextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // The field llShippingAddress is filled from the view with id rl_shipping_address; the id and
    // the field name differ, so search for both when changing the layout.
    view = Utils.findRequiredView(source, R.id.rl_shipping_address, "field 'llShippingAddress' and method 'onViewClicked'");
    target.llShippingAddress = Utils.castView(view, R.id.rl_shipping_address, "field 'llShippingAddress'", LLinearLayout.class);
    rlShippingAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // tvs1 to tvs6 and tvSince1 to tvSince9 are bound as plain TextViews with no click handling;
    // in this group only llSince, bound below, reacts to clicks.
    target.tvs1 = Utils.findRequiredViewAsType(source, R.id.tvs1, "field 'tvs1'", TextView.class);
    target.tvs2 = Utils.findRequiredViewAsType(source, R.id.tvs2, "field 'tvs2'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvs3 = Utils.findRequiredViewAsType(source, R.id.tvs3, "field 'tvs3'", TextView.class);
    target.tvs4 = Utils.findRequiredViewAsType(source, R.id.tvs4, "field 'tvs4'", TextView.class);
    target.tvs5 = Utils.findRequiredViewAsType(source, R.id.tvs5, "field 'tvs5'", TextView.class);
    target.tvs6 = Utils.findRequiredViewAsType(source, R.id.tvs6, "field 'tvs6'", TextView.class);
    target.tvSince1 = Utils.findRequiredViewAsType(source, R.id.tv_since1, "field 'tvSince1'", TextView.class);
    target.tvSince2 = Utils.findRequiredViewAsType(source, R.id.tv_since2, "field 'tvSince2'", TextView.class);
    target.tvSince3 = Utils.findRequiredViewAsType(source, R.id.tv_since3, "field 'tvSince3'", TextView.class);
    target.tvSince4 = Utils.findRequiredViewAsType(source, R.id.tv_since4, "field 'tvSince4'", TextView.class);
    target.tvSince5 = Utils.findRequiredViewAsType(source, R.id.tv_since5, "field 'tvSince5'", TextView.class);
    target.tvSince6 = Utils.findRequiredViewAsType(source, R.id.tv_since6, "field 'tvSince6'", TextView.class);
    target.tvSince7 = Utils.findRequiredViewAsType(source, R.id.tv_since7, "field 'tvSince7'", TextView.class);
    target.tvSince8 = Utils.findRequiredViewAsType(source, R.id.tv_since8, "field 'tvSince8'", TextView.class);
    target.tvSince9 = Utils.findRequiredViewAsType(source, R.id.tv_since9, "field 'tvSince9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_since, "field 'llSince' and method 'onViewClicked'");
    target.llSince = Utils.castView(view, R.id.ll_since, "field 'llSince'", LLinearLayout.class);
    llSinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", LRelativeLayout.class);
    rlDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs at most once: the target is read and cleared first, so a second call finds null and
   * throws IllegalStateException instead of touching the views again.
   */
  @Override
  public void unbind() {
    ProprietaryOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads these fields gets null.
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
    target.tvDate = null;
    target.rlDate = null;

    // Listeners are removed through the stored views because the activity fields are already null
    // here; this also drops each anonymous listener's reference to the activity.
    rlDistributionClickView.setOnClickListener(null);
    rlDistributionClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvAddressEmptyClickView.setOnClickListener(null);
    tvAddressEmptyClickView = null;
    rlUserAddressClickView.setOnClickListener(null);
    rlUserAddressClickView = null;
    rlShippingAddressClickView.setOnClickListener(null);
    rlShippingAddressClickView = null;
    llSinceClickView.setOnClickListener(null);
    llSinceClickView = null;
    rlDateClickView.setOnClickListener(null);
    rlDateClickView = null;
  }
}
