/*
 * Bottom popup offering two share targets and a cancel text; each click records a code in type and
 * dismisses. Callers read getType after dismissal: 1 for ll_weixin, 2 for id_pyq, and 0 for
 * tv_dismiss.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JTextView;
import com.lxj.xpopup.core.BottomPopupView;

public class PopupShareView2 extends BottomPopupView {
    @BindView(R.id.ll_weixin)
    LLinearLayout llWeixin;
    @BindView(R.id.id_pyq)
    LLinearLayout idPyq;
    @BindView(R.id.tv_dismiss)
    JTextView tvDismiss;
    /**
     * Starts at 0, so closing the popup without any of the three clicks reads the same as
     * tv_dismiss.
     */
    int type = 0;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_share2;
    }

    public PopupShareView2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        AutoUtils.auto(getPopupContentView());
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_weixin, R.id.id_pyq, R.id.tv_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                type = 1;
                dismiss();
                break;
            case R.id.id_pyq:
                type = 2;
                dismiss();
                break;
            // The cancel branch sets type back to 0 explicitly, so a reused instance reports 0
            // after cancel even if a target was picked on an earlier showing.
            case R.id.tv_dismiss:
                type = 0;
                dismiss();
                break;
        }
    }

    public int getType() {
        return type;
    }
}
