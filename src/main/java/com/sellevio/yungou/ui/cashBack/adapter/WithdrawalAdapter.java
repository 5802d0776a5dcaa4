/*
 * Renders WithdrawalBean rows from the layout id given to the constructor: createBaseViewHolder
 * passes each newly inflated row through AutoUtils.auto before wrapping it, and convert fills the
 * name and amount views whenever a row is bound.
 */
package com.sellevio.yungou.ui.cashBack.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.cashBack.bean.WithdrawalBean;
import com.sellevio.yungou.utils.AppUtil;
import com.almevo.utils.AutoUtils;

import java.util.List;

/**
 * One row per shop of extension/getSelfWithdrawal: the shop and the cash back left to withdraw there.
 */
public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalBean, BaseViewHolder> {
    public WithdrawalAdapter(int layoutResId, List<WithdrawalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Runs once per created row view, not on each bind, because reused holders do not pass
        // through this method.
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawalBean item) {
        // The raw stayRecurrence string is never shown as is; it is displayed only after
        // AppUtil.num2thousand00 has formatted it.
        holder.setText(R.id.tv_name, item.getShopName())
                .setText(R.id.tv_money, AppUtil.num2thousand00(item.getStayRecurrence()));
    }
}
