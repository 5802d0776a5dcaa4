/*
 * Binds AppealActivity's views by id into its fields and wires the save button's click to
 * onViewClicked; unbind reverses both. The one-argument constructor searches the activity's window
 * decor view.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JEditText;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  private View tvSaveView;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", UCTitleBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", JEditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", JRecyclerView.class);
    // The save button is looked up once and used both for the field and for the listener; it is
    // kept in tvSaveView so unbind can remove that listener.
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", JTextView.class);
    tvSaveView = view;
    // Butterknife's DebouncingOnClickListener drops quick repeated clicks, so a double tap on save
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppealActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvNum = null;
    target.view = null;
    target.et = null;
    target.rvPic = null;
    target.tvSave = null;

    // Removing the listener drops the activity reference that the anonymous listener holds.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
