/*
 * Binds HomeGoods items to product cards showing a currency label, a marker icon for flagged
 * items, the picture, the name, the price and the SKU. Unlike the plain goods list, the image load
 * has a default drawable for both the pending and the failed state. The price is turned into text
 * with String.valueOf before display.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.HomeGoods;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<HomeGoods, BaseViewHolder> {

    /**
     * Context passed to Glide.with for each card's image load.
     */
    Context mContext;

    public HomeGoodsAdapter(int layoutResId, @Nullable List<HomeGoods> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeGoods item) {

        // The currency label is built from an HTML entity on every bind and does not depend on the
        // item.
        Spanned spanned = Html.fromHtml("&yen");
        YLCircleImageView yiv_goods = helper.getView(R.id.yiv_goods);
        helper.setText(R.id.tv_yuan, spanned);
        JImageView iv_fanxian = helper.getView(R.id.iv_fanxian);
        // A null flag fails the "1".equals test and hides the icon. INVISIBLE keeps the icon's
        // space in the card.
        iv_fanxian.setVisibility("1".equals(item.getIfRecurrence()) ? View.VISIBLE : View.INVISIBLE);
        // default_goods covers both the loading period and a failed or missing image, so a
        // recycled card shows the default while the new product's picture loads.
        Glide.with(mContext).load(item.getImage())
                .error(R.drawable.default_goods)
                .placeholder(R.drawable.default_goods)
                .into(yiv_goods);

        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_price, String.valueOf(item.getProductOriginalPrice()))
                .setText(R.id.tv_unit, item.getSku());
    }
}
