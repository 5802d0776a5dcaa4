/*
 * Renders a list of AfterDetailsBean items as goods rows, one per bean, using the layout id passed
 * to the constructor. Each row loads the product image with Glide, falling back to default_goods
 * if loading fails, and fills five text views from the bean.
 */
package com.sellevio.yungou.ui.sale.input.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.sale.select.bean.AfterDetailsBean;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.MoreStyleImageView;

import java.util.List;

public class InputGoodsAdapter extends BaseQuickAdapter<AfterDetailsBean, BaseViewHolder> {
    /**
     * Used only to start Glide image loads in convert.
     */
    Context mContext;
    public InputGoodsAdapter(int layoutResId, @Nullable List<AfterDetailsBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Runs once per newly inflated row view, before its holder is built, not on every rebind
        // of a recycled row.
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, AfterDetailsBean item) {
        MoreStyleImageView iv=helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getProductImage()).error(R.drawable.default_goods).into(iv);
        // Each setText returns the same helper, so the calls chain; every field is set on each
        // bind, so recycled rows never keep old text.
        helper.setText(R.id.tv_unit,item.getPriceName())
                .setText(R.id.tv_name,item.getProductName())
                .setText(R.id.tv_num,item.getNum())
                .setText(R.id.tv_money,item.getTotal())
                .setText(R.id.tv_sku,item.getSku());
    }
}
