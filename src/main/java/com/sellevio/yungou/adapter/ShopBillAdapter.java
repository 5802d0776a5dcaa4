/*
 * Shows one row per shop account from a ShopBillBean list. Each row pairs a value with its label
 * string for balance, account amount and repayment, and colours the enabled-state label by the
 * item's ifStart flag.
 */
package com.sellevio.yungou.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.ShopBillBean;
import com.almevo.utils.AutoUtils;

public class ShopBillAdapter extends BaseQuickAdapter<ShopBillBean.ListBean, BaseViewHolder> {

    public ShopBillAdapter() {
        // Passes a null list, so rows must be supplied later through the adapter's own data
        // setters.
        super(R.layout.adapter_shop_bill, null);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopBillBean.ListBean item) {

        holder.setText(R.id.name, item.getShopName());
        // Each amount is followed by its matching label text taken from the same item.
        holder.setText(R.id.residue, item.getBalance());
        holder.setText(R.id.residueStr, item.getBalanceStr());

        holder.setText(R.id.total, item.getAccountMoney());
        holder.setText(R.id.totalStr, item.getAccountMoneyStr());


        holder.setText(R.id.await, item.getRepayment());
        holder.setText(R.id.awaitStr, item.getRepaymentStr());


        holder.setText(R.id.enabled,item.getStartStr());
        // An ifStart value of exactly 1 gives #5F70EB, and any other value, including 0, gives
        // #D0392A.
        holder.setTextColor(R.id.enabled,Color.parseColor(item.getIfStart()==1?"#5F70EB":"#D0392A"));

    }
}
