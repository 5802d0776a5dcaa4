package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.view.View;

import com.sellevio.yungou.R;
import com.almevo.utils.AutoUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centre popup with the user agreement, shown at the first start. tv_agree accepts and closes it;
 * the iv control closes it as a refusal, which getIsIvDismiss reports to the caller's dismiss
 * callback.
 */
public class PopAgreementView extends CenterPopupView {

    boolean isIvDismiss = false;

    public PopAgreementView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_agreement;
    }

    @Override
    protected void onCreate() {
        AutoUtils.auto(getPopupContentView());
        findViewById(R.id.iv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_agree).setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        // The flag is set before dismiss, so the dismiss callback reads the new value.
        isIvDismiss = view.getId() == R.id.iv;
        dismiss();
    }

    public boolean getIsIvDismiss() {
        return isIvDismiss;
    }
}
