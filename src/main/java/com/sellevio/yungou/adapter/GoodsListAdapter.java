/*
 * Binds each ProductVosBean to a product row showing its picture, a marker icon for flagged items,
 * the name, a currency label, the original price and the SKU text. Row views are scaled once, when
 * each holder is created, and are then reused across binds.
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
import com.sellevio.yungou.bean.ProductVosBean;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<ProductVosBean, BaseViewHolder> {

    /**
     * Context handed to Glide.with, so each row's image load follows its lifecycle.
     */
    Context mContext;

    public GoodsListAdapter(int layoutResId, @Nullable List<ProductVosBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // This runs once per created holder, not on every bind, so a recycled row is not passed
        // through it again when it is rebound.
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductVosBean item) {
        YLCircleImageView iv_goods = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getImage()).into(iv_goods);
        JImageView iv_fanxian = helper.getView(R.id.iv_fanxian);
        // "1".equals also covers a null flag, which hides the icon. INVISIBLE rather than GONE
        // keeps the icon's space, so rows line up either way.
        iv_fanxian.setVisibility("1".equals(item.getIfRecurrence()) ? View.VISIBLE : View.INVISIBLE);

        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_yuan, Html.fromHtml("&yen"))
                .setText(R.id.tv_price, item.getProductOriginalPrice())
                .setText(R.id.tv_unit, item.getSku());
    }
}
