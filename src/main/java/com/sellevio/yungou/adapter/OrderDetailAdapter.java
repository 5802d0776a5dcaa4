/*
 * Binds each OrderGoods line of an order to a row showing its picture, name, SKU, quantity,
 * currency label and original price. The picture falls back to default_goods both while loading
 * and on error. Views are scaled once per created holder.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.OrderGoods;
import com.almevo.utils.AutoUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderGoods, BaseViewHolder> {

    /**
     * Context handed to Glide.with for the product images.
     */
    Context mContext;


    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderGoods> data , Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderGoods item) {
        YLCircleImageView yImageView = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getImage())
                .error(R.drawable.default_goods)
                .placeholder(R.drawable.default_goods)
                .into(yImageView);
        // The quantity gets an "x" prefix: a product number of 3, for example, shows "x3".
        helper.setText(R.id.tv_detail, item.getProductName())
                .setText(R.id.tv_sku, item.getSku())
                .setText(R.id.tv_num, "x"+item.getProductNumber())
                .setText(R.id.tv_yuan, Html.fromHtml("&yen"));
        helper.setText(R.id.tv_price, item.getProductOriginalPrice());
    }
}
