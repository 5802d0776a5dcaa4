/*
 * Binds browsed shops into rows with the shop name, an optional introduction line and the
 * storefront image. The image falls back to a default shop picture.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.BrowseShops;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.MoreStyleImageView;

import java.util.List;

public class BrowseShopsAdapter extends BaseQuickAdapter<BrowseShops, BaseViewHolder> {
    Context mContext;

    /**
     * Context is kept for Glide loads in convert.
     */
    public BrowseShopsAdapter(int layoutResId, List<BrowseShops> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrowseShops item) {
        // The name is set directly, even if it is null or empty.
        holder.setText(R.id.tv_shop_name, item.getShopName());
        // Text is set only for a non-empty introduction, with a fixed prefix. Otherwise the view
        // is cleared.
        if (!TextUtils.isEmpty(item.getIntroduce())) {
            holder.setText(R.id.tv_shop_content, "店铺介绍：" + item.getIntroduce());
        } else {
            holder.setText(R.id.tv_shop_content, "");
        }
        MoreStyleImageView imageView = holder.getView(R.id.iv_shop);
        // The same default shop image shows while loading and when the load fails, so a missing
        // door image never leaves the view blank.
        Glide.with(mContext).load(item.getDoorImage()).error(R.drawable.default_shop_image).placeholder(R.drawable.default_shop_image).into(imageView);
    }
}
