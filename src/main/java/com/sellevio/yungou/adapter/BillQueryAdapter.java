/*
 * Lists bill entries and opens screens from them. A tap on the row opens the bill's details by its
 * id, and the details view opens the related order.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.BillManageBean;
import com.sellevio.yungou.ui.activity.BillDetailsActivity;
import com.sellevio.yungou.ui.activity.OrderDetailActivity;
import com.almevo.utils.AutoUtils;

public class BillQueryAdapter extends BaseQuickAdapter<BillManageBean.PageBean.ListBean, BaseViewHolder> {

    Context mContext;

    public BillQueryAdapter(Context context) {
        // Takes no initial list. Rows appear only once data is given to the adapter.
        super(R.layout.adapter_bill_query, null);

        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillManageBean.PageBean.ListBean item) {

        holder.setText(R.id.bill, item.getAccountFormid());
        holder.setText(R.id.order, item.getOrderFormid());
        holder.setText(R.id.money, item.getAccountTotal());
        holder.setText(R.id.date, item.getShouldRefundTime());
        // Listeners are set on every bind, so a recycled row always acts on the item it currently
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(v -> {
            BillDetailsActivity.details(mContext, item.getId());
        });
        // The order screen reads the order id from the "orderId" extra, so that key must match
        // what OrderDetailActivity expects.
        holder.getView(R.id.details).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("orderId", item.getOrderId());
            mContext.startActivity(intent);
        });
    }
}
