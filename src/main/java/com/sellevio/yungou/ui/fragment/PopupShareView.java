/*
 * Centered popup that shows a goods image and lets the user pick one of two share targets or close
 * it. setContent loads the image and resets shareType. Clicks in onViewClicked record the choice
 * in shareType and dismiss, after which callers read getShareType. A value of 0 means no target
 * was picked since setContent, whether the dismiss icon was used or nothing was clicked.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.SquareItemLayout;
import com.almevo.utils.AutoUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PopupShareView extends CenterPopupView {

    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.sq_iv)
    SquareItemLayout sqIv;
    @BindView(R.id.ll_wechat)
    LLinearLayout llWechat;
    @BindView(R.id.ll_pyq)
    LLinearLayout llPyq;
    RelativeLayout rlShareGoods;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;

    /**
     * 0 for none, 1 after ll_wechat is clicked, 2 after ll_pyq.
     */
    int shareType = 0;

    public PopupShareView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_share;
    }


    @Override
    protected void onCreate() {
        AutoUtils.auto(getPopupContentView());
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_dismiss, R.id.ll_wechat, R.id.ll_pyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The dismiss icon leaves shareType as it is, so right after setContent it still reads
            // 0.
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.ll_wechat:
                shareType = 1;
                dismiss();
                break;
            case R.id.ll_pyq:
                shareType = 2;
                dismiss();
                break;
        }
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * Resetting shareType lets one instance be shown again without an earlier choice carrying
     * over. Glide shows default_goods both while loading and when the url fails. ivGoods must
     * already be bound, so onCreate has to have run first.
     */
    public void setContent(String url) {
        shareType = 0;
        Glide.with(getContext()).load(url).placeholder(R.drawable.default_goods).error(R.drawable.default_goods).into(ivGoods);
    }
}
