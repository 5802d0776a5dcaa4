/*
 * Fills BillDetailsActivity's title bar and eight JTextView fields by looking up their ids in a
 * view tree, and sets them all back to null on unbind. Each lookup uses findRequiredViewAsType, so
 * a missing id or a wrong view type fails at bind time with a message that names the field.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JTextView;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  private BillDetailsActivity target;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // With no explicit root, the window decor view is searched, so binding must happen after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", UCTitleBar.class);
    target.mAwaitRefund = Utils.findRequiredViewAsType(source, R.id.awaitRefund, "field 'mAwaitRefund'", JTextView.class);
    target.mRefundDate = Utils.findRequiredViewAsType(source, R.id.refundDate, "field 'mRefundDate'", JTextView.class);
    target.mAlreadyRefund = Utils.findRequiredViewAsType(source, R.id.alreadyRefund, "field 'mAlreadyRefund'", JTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", JTextView.class);
    target.mBill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'mBill'", JTextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'mOrder'", JTextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", JTextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", JTextView.class);
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves no bound view reachable through the activity after unbind.
    target.mTitleBar = null;
    target.mAwaitRefund = null;
    target.mRefundDate = null;
    target.mAlreadyRefund = null;
    target.mName = null;
    target.mBill = null;
    target.mOrder = null;
    target.mMoney = null;
    target.mDay = null;
  }
}
