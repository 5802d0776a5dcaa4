/*
 * Renders one product of an after-sale entry as a small row with an image and its SKU text.
 * SaleListAdapter creates one of these per list row, using item_sale_list_child, to show the
 * products nested inside that row.
 */
package com.sellevio.yungou.ui.sale.saleList.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.sale.saleList.bean.SaleGoodsBean;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;

import java.util.List;

public class SaleChildAdapter extends BaseQuickAdapter<SaleGoodsBean, BaseViewHolder> {
    /**
     * Used only to start Glide image loads.
     */
    Context mContext;
    public SaleChildAdapter(int layoutResId, @Nullable List<SaleGoodsBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SaleGoodsBean item) {
        JImageView iv=helper.getView(R.id.iv_goods);
        // Falls back to default_goods when the image cannot be loaded.
        Glide.with(mContext).load(item.getImage()).error(R.drawable.default_goods).into(iv);
        // Only the SKU is written as text; name and price are not shown here.
        helper.setText(R.id.tv_sku,item.getSku());
    }
}
