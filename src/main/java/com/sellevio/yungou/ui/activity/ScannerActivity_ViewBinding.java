/*
 * Binds the two views of ScannerActivity by id from a given root view, and unbind clears them
 * again so the activity no longer holds them.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.mylhyl.zxing.scanner.ScannerView;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  public ScannerActivity_ViewBinding(ScannerActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, so a layout change
    // surfaces at bind time.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.titleBar = null;
  }
}
