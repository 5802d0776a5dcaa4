/*
 * Connects DistributionBuyersSinceActivity to its views. The constructor looks up each bound id
 * under a source view, casts it to the field's type and stores it in the matching activity field;
 * unbind clears those fields again. The one-argument constructor uses the activity window's decor
 * view as the source, so the content view must already be set when it runs.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JEditText;

public class DistributionBuyersSinceActivity_ViewBinding implements Unbinder {
    private DistributionBuyersSinceActivity target;

    public DistributionBuyersSinceActivity_ViewBinding(DistributionBuyersSinceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DistributionBuyersSinceActivity_ViewBinding(DistributionBuyersSinceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view has a
        // different type, so every field listed here must exist in the layout with that type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", JEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", JEditText.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", LRelativeLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", JEditText.class);
        target.etCar = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'etCar'", JEditText.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", UCTitleBar.class);
    }

    @Override
    public void unbind() {
        DistributionBuyersSinceActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etName = null;
        target.tvDate = null;
        target.rlDate = null;
        target.etAddress = null;
        target.etCar = null;
        target.rl = null;
        target.titleBar = null;
    }
}
