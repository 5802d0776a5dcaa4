/*
 * Binds FunctionFeedbackActivity's views by id into its @BindView fields and sends taps on the
 * save button to onViewClicked, which takes no argument. Binding must happen before initViews uses
 * those fields. unbind clears all six fields and the listener, and throws if called twice.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JEditText;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;

public class FunctionFeedbackActivity_ViewBinding implements Unbinder {
  private FunctionFeedbackActivity target;

  /**
   * Kept only so unbind can take the listener off the save button.
   */
  private View view7;

  public FunctionFeedbackActivity_ViewBinding(FunctionFeedbackActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FunctionFeedbackActivity_ViewBinding(final FunctionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Bound as a plain View because the field's type is View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", JEditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", JRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", JTextView.class);
    view7 = view;
    // Debouncing drops a second tap in the same frame, so a quick double tap does not start two
    // uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FunctionFeedbackActivity target = this.target;
    // target is nulled first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvNum = null;
    target.view = null;
    target.et = null;
    target.rvPic = null;
    target.tvSave = null;

    view7.setOnClickListener(null);
    view7 = null;
  }
}
