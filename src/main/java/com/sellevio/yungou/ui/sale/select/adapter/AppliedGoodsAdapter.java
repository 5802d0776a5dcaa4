/*
 * Renders AfterProductsBean items as goods rows for choosing goods for an after-sale request. Each
 * row loads the product image with Glide, falling back to default_goods. It fills unit, name,
 * formatted original price and SKU text from the bean.
 */
package com.sellevio.yungou.ui.sale.select.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.sale.select.bean.AfterProductsBean;
import com.sellevio.yungou.utils.AppUtil;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;

import java.util.List;

public class AppliedGoodsAdapter extends BaseQuickAdapter<AfterProductsBean, BaseViewHolder> {

    /**
     * Held only so Glide can be started in convert.
     */
    private  Context mContext;
    public AppliedGoodsAdapter(int layoutResId, @Nullable List<AfterProductsBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Applied once per newly inflated row view, before its holder is created.
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, AfterProductsBean item) {
        JImageView iv=helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getProductImage()).error(R.drawable.default_goods).into(iv);
        helper.setText(R.id.tv_unit, item.getPriceName())
                .setText(R.id.tv_name,item.getProductName())
                .setText(R.id.tv_money,AppUtil.num2thousand00(item.getProductOriginalPrice()))
                .setText(R.id.tv_sku,item.getSku());
    }

}
