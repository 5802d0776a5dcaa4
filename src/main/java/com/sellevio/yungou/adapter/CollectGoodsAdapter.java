package com.sellevio.yungou.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.CollectGoods;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;

import java.util.List;

public class CollectGoodsAdapter extends BaseQuickAdapter<CollectGoods, BaseViewHolder> {
    Context mContext;

    public CollectGoodsAdapter(int layoutResId, List<CollectGoods> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectGoods item) {
        YLCircleImageView imageView = holder.getView(R.id.yiv_goods);
        JImageView fanxian = holder.getView(R.id.iv_fanxian);
        // The badge shows only when ifRecurrence is exactly "1", and a null value hides it.
        // INVISIBLE keeps the badge's space, so the row layout does not shift.
        fanxian.setVisibility("1".equals(item.getIfRecurrence()) ? View.VISIBLE : View.INVISIBLE);
        Glide.with(mContext).load(item.getImage()).error(R.drawable.default_goods).placeholder(R.drawable.default_goods).into(imageView);
        // The yen sign sits in its own view, and tv_unit shows the sku rather than a unit.
        holder.setText(R.id.tv_name, item.getProductName()).setText(R.id.tv_yuan, Html.fromHtml("&yen")).setText(R.id.tv_price, item.getProductOriginalPrice()).setText(R.id.tv_unit, item.getSku());
    }
}
