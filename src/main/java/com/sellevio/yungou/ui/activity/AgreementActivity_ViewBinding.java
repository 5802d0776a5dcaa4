/*
 * Looks up AgreementActivity's title bar and text view by id in a view tree and writes them into
 * the activity's fields, then sets them back to null on unbind. The one-argument constructor
 * searches the activity's window decor view.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.AutoSplitTextView;
import com.sellevio.yungou.ui.widget.UCTitleBar;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", UCTitleBar.class);
    // findRequiredViewAsType fails at bind time with a message naming the field if the id is
    // missing or the view has another type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AutoSplitTextView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // Unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv = null;
  }
}
