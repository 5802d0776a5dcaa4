/*
 * Connects DistributionPlatformActivity to its views and to its one click handler. The constructor
 * finds each bound id under the source view, casts it to the field's type and stores it in the
 * activity. For tv_phone2 it also keeps the raw view in view7f09045d and attaches a debounced
 * listener that calls onViewClicked. unbind nulls every field, detaches that listener and drops
 * the stored view; a second call throws IllegalStateException.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JTextView;

public class DistributionPlatformActivity_ViewBinding implements Unbinder {
    private DistributionPlatformActivity target;

    /**
     * Held so that unbind can remove the click listener from the same view it was attached to.
     */
    private View view7f09045d;

    public DistributionPlatformActivity_ViewBinding(DistributionPlatformActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionPlatformActivity_ViewBinding(final DistributionPlatformActivity target, View source) {
        this.target = target;

        target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.check_box1, "field 'checkBox1'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.check_box2, "field 'checkBox2'", CheckBox.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", LRelativeLayout.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvFreight2 = Utils.findRequiredViewAsType(source, R.id.tv_freight2, "field 'tvFreight2'", TextView.class);
        // The view is looked up first as a plain View and then cast separately, because the same
        // reference serves both as the field value and as the view that receives the listener.
        view7f09045d = Utils.findRequiredView(source, R.id.tv_phone2, "field 'tvPhone2' and method 'onViewClicked'");
        target.tvPhone2 = Utils.castView(view7f09045d, R.id.tv_phone2, "field 'tvPhone2'", JTextView.class);
        // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so
        // a quick double tap normally calls onViewClicked once.
        view7f09045d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final constructor parameter rather than the field, so
                // clearing this.target does not affect it; unbind detaches the listener instead.
                target.onViewClicked();
            }
        });
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", UCTitleBar.class);
    }

    @Override
    public void unbind() {
        DistributionPlatformActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox1 = null;
        target.tv1 = null;
        target.checkBox2 = null;
        target.tv2 = null;
        target.ll = null;
        target.tvPhone = null;
        target.tvDate = null;
        target.rlDate = null;
        target.tv3 = null;
        target.tvNum = null;
        target.tvNum2 = null;
        target.tvFreight = null;
        target.tvFreight2 = null;
        target.tvPhone2 = null;
        target.tvName2 = null;
        target.tvName = null;
        target.tvAddress = null;
        target.titleBar = null;

        // Without this, the view would keep a listener that calls back into the activity after
        // unbinding.
        view7f09045d.setOnClickListener(null);
        view7f09045d = null;
    }
}
