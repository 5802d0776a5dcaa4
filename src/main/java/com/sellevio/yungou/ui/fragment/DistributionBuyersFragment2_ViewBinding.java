/*
 * Fills DistributionBuyersFragment2's form fields from the inflated layout when constructed and
 * sends clicks on the date row and the save button to the fragment's onViewClicked. unbind undoes
 * both: it nulls the fragment's view fields and detaches the two listeners, and it may run only
 * once. The binding keeps the target and the two clickable views only so that unbind can reach
 * them.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.almevo.widget.JEditText;
import com.almevo.widget.JTextView;

/**
 * Binds the pick-up form's views and wires the date row and the save button to onViewClicked.
 */
public class DistributionBuyersFragment2_ViewBinding implements Unbinder {
  private DistributionBuyersFragment2 target;

  private View viewRlDate;

  private View viewTvSave;

  /**
   * Every findRequired call throws IllegalStateException, quoting the description string, if the
   * id is missing or the view has another type, so a changed layout fails here as soon as the
   * binding is created.
   */
  public DistributionBuyersFragment2_ViewBinding(final DistributionBuyersFragment2 target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", JEditText.class);
    target.etCar = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'etCar'", JEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", JEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", JEditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", LRelativeLayout.class);
    viewRlDate = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once, and passes
    // the clicked view so one handler can serve both controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", JTextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionBuyersFragment2 target = this.target;
    // A second call fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.etName = null;
    target.etCar = null;
    target.etAddress = null;
    target.etPhone = null;
    target.tvDate = null;
    target.ivRight = null;
    target.rlDate = null;
    target.tvSave = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    viewRlDate.setOnClickListener(null);
    viewRlDate = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
