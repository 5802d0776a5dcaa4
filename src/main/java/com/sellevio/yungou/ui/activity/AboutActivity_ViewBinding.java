/*
 * Binds AboutActivity's annotated view fields. The constructor finds each required view in a root
 * view and stores it in the activity, and unbind sets those fields back to null. A binding can be
 * cleared only once.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JTextView;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set or
     * the lookups below fail.
     */
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // field name appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", JTextView.class);
        target.tvVersionNum = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'tvVersionNum'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ivCode = null;
        target.tvVersion = null;
        target.tvVersionNum = null;
        target.tvDate = null;
    }
}
