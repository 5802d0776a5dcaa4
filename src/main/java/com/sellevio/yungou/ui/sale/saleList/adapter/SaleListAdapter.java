/*
 * Renders the after-sale list, one row per SaleListBean. Each row shows the state name, the shop
 * of the first product, the order price and a product count. Each row also gets an action button
 * whose label depends on the state and a nested list of products driven by a fresh
 * SaleChildAdapter. Clicks on the two buttons go to whatever child click listener the owner
 * registers.
 */
package com.sellevio.yungou.ui.sale.saleList.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.sale.saleList.bean.SaleListBean;
import com.sellevio.yungou.utils.AppUtil;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;

import java.util.List;

public class SaleListAdapter extends BaseQuickAdapter<SaleListBean, BaseViewHolder> {
    Context mContext;
    public SaleListAdapter(int layoutResId, @Nullable List<SaleListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
        // Taps on tv1 and tv2 are routed to the adapter's child click listener, not handled here.
        addChildClickViewIds(R.id.tv2,R.id.tv1);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SaleListBean item) {
        JTextView tv1=helper.getView(R.id.tv1);
        JTextView tv2=helper.getView(R.id.tv2);
        // State 0 shows tv2 as 取消售后, state 5 as 修改售后, and any other state hides it. Every branch
        // sets visibility, so a recycled row never keeps the previous row's button.
        if (item.getState()==0){
            tv2.setVisibility(View.VISIBLE);
            tv2.text("取消售后");
        }else  if (item.getState()==5){
            tv2.setVisibility(View.VISIBLE);
            tv2.text("修改售后");
        }else {
            tv2.setVisibility(View.GONE);
        }
        // The shop name comes from the first product, so getProductVos must hold at least one
        // entry. The count reads e.g. 共3件 for a product number of 3.
        helper.setText(R.id.tv_state,item.getStateName())
                .setText(R.id.tv_name, item.getProductVos().get(0).getShopName())
                .setText(R.id.tv_money, AppUtil.numTo00(item.getOrderPrice()))
                .setText(R.id.tv_num,"共"+item.getProductNumber()+"件");
        JRecyclerView rv=helper.getView(R.id.rv);
        // A new child adapter is built on every bind and replaces whatever the recycled row's list
        // held before.
        SaleChildAdapter adapter=new SaleChildAdapter(R.layout.item_sale_list_child,null,mContext);
        rv.setAdapter(adapter);
        // The row's product list becomes the child adapter's data as given.
        adapter.setNewInstance(item.getProductVos());
    }
}
