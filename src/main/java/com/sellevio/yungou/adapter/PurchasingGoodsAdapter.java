/*
 * Binds OrderSoldMultiItem rows into a grouped sold-out goods list: a header row with the shop
 * name and goods rows with image, name, SKU, quantity and original price. Layouts are chosen by
 * the item's type code through the layouts registered in the constructor.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.view.View;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.almevo.utils.AutoUtils;

import java.util.List;

public class PurchasingGoodsAdapter extends BaseMultiItemQuickAdapter<OrderSoldMultiItem, BaseViewHolder> {
    Context mContext;

    public PurchasingGoodsAdapter(List<OrderSoldMultiItem> multiItemList, Context mContext) {
        super(multiItemList);
        this.mContext = mContext;
        // Layouts are registered only for HEADER and GOODS, so the list is expected to hold only
        // those two row kinds.
        addItemType(OrderSoldMultiItem.HEADER, R.layout.item_purchasing_goods_header);
        addItemType(OrderSoldMultiItem.GOODS, R.layout.item_purchasing_goods);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSoldMultiItem item) {
        int itemType = item.getItemType();
        // Each case reads only the field its constructor filled, so a header row must not go
        // through the goods branch, where getProductVosBean would be null.
        switch (itemType) {
            case OrderSoldMultiItem.HEADER:
                    helper.setText(R.id.tv_shop_name, item.getSoldOutData().getShopName());
                break;
            case OrderSoldMultiItem.GOODS:
                YLCircleImageView yl_circle_image = helper.getView(R.id.iv_goods);
                // The default_goods image shows while loading and also when the load fails, so a
                // row never stays blank.
                Glide.with(mContext).load(item.getProductVosBean().getImage()).error(R.drawable.default_goods).placeholder(R.drawable.default_goods).into(yl_circle_image);
                    helper.setText(R.id.tv_detail, item.getProductVosBean().getProductName())
                            .setText(R.id.tv_sku, item.getProductVosBean().getSku())
                            .setText(R.id.tv_num, "x" + item.getProductVosBean().getProductNumber());
                helper.setText(R.id.tv_money, item.getProductVosBean().getProductOriginalPrice());
                break;
        }
    }
}
