/*
 * A centred popup that inflates its own layout, binds its views when it is created, and on either
 * button closes itself and then finishes the host screen. Both buttons take the same path.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.activity.ConfirmOrderActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class OrderPopupView extends CenterPopupView {

    @BindView(R.id.rl_crate)
    RelativeLayout rlCrate;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNo;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;
    Context mContext;

    /**
     * mContext is kept, but the click handler casts getContext() instead.
     */
    public OrderPopupView(Context context) {
        super(context);
        mContext = context;

    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // 绑定控件
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.goods_oreder_confirm_popup;
    }

    @OnClick({R.id.tv_back, R.id.tv_check_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                dismiss();
                ((ConfirmOrderActivity) getContext()).finish();
                break;
            case R.id.tv_check_order:
                dismiss();
                ((ConfirmOrderActivity) getContext()).finish();
                break;
        }
    }

    private void initView(){

    }
}
