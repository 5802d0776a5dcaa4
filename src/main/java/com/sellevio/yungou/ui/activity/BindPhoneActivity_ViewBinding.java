/*
 * Connects BindPhoneActivity's views to its fields and sends taps on the confirm view to
 * onViewClicked(); unbind() undoes both. The confirm view is kept in its own field because
 * unbind() needs it to remove the click listener after the activity's fields are nulled.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.CountDownTextView;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JTextView;

/**
 * 绑定手机号
 *
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View tvConfirmView;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", CountDownTextView.class);
        View view;
        // One lookup serves both the tvConfirm field and the click handler, so the description
        // names both in the error raised for a missing id.
        view = Utils.findRequiredView(source, com.utils.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, com.utils.R.id.tv_confirm, "field 'tvConfirm'", JTextView.class);
        tvConfirmView = view;
        // DebouncingOnClickListener drops a tap that follows one it has just handled too closely,
        // so a quick double tap does not call onViewClicked() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Clearing target below makes any second unbind() call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvSms = null;
        target.tvConfirm = null;

        // Removing the listener ends the view's hold on the anonymous class, which refers to the
        // activity.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
