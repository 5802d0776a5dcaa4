/*
 * Wires an EditDataActivity's views into its fields with ButterKnife and sends clicks on the user
 * image and the phone row to the activity's onViewClicked. The constructor must run before the
 * activity reads those fields. unbind nulls the fields, takes both listeners off, and throws if
 * called a second time.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JTextView;
import com.almevo.widget.MoreStyleImageView;

public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private EditDataActivity target;

  /**
   * Kept so unbind can take the click listener off the user image view.
   */
  private View view11;

  private View view13;

  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // Searches from the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    // Fetched as a plain View so the same reference can carry the listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", MoreStyleImageView.class);
    view11 = view;
    // The debouncing listener drops a repeat tap in the same frame; the clicked view is passed on
    // so onViewClicked can tell the two targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LRelativeLayout.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", JTextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    // target is cleared before the fields, so any later call fails here instead of nulling fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivUser = null;
    target.llName = null;
    target.llPhone = null;
    target.tvMobile = null;
    target.tv = null;

    view11.setOnClickListener(null);
    view11 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
