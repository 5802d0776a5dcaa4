/*
 * Binds LoginActivity's views from a root view into its fields, checking each view's type. Clicks
 * on tv_login and iv_weixin are routed to the activity's onViewClicked. unbind reverses all of
 * this and works only once. Any id missing from the layout, or bound to a different view class,
 * makes the constructor throw.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.CountDownTextView;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JEditText;
import com.almevo.widget.JTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginClickView;
  private View ivWeixinClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", UCTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", JEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", JEditText.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", CountDownTextView.class);
    // tv_login must be a JTextView; the same view is kept in tvLoginClickView so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", JTextView.class);
    tvLoginClickView = view;
    // Debounced: taps on tv_login and iv_weixin that share ButterKnife's global flag reach
    // onViewClicked only once until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws; listeners are removed after the fields because each one captured the
   * activity.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSms = null;
    target.tvLogin = null;
    target.tvAgreement = null;
    target.ivWeixin = null;

    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    ivWeixinClickView.setOnClickListener(null);
    ivWeixinClickView = null;
  }
}
