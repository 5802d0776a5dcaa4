/*
 * Shows the cart's unavailable goods as a mixed list of header, goods and footer rows, chosen by
 * each LoseCartMulti's item type. Only goods rows are bound with data; header and footer rows use
 * their layouts as they are. Taps on the delete icon are routed to the child-click listener set on
 * this adapter.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.LoseCartMulti;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.MoreStyleImageView;

import java.util.List;

public class LoseGoodsAdapter extends BaseMultiItemQuickAdapter<LoseCartMulti, BaseViewHolder> {

    Context mContext;

    public LoseGoodsAdapter(@Nullable List<LoseCartMulti> data, Context context) {
        super(data);
        // Registering the id here is what makes a tap on iv_delete reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.iv_delete);
        mContext = context;

        // 0: header, 1: goods, 2: footer
        addItemType(0, R.layout.item_cart_lose_header);
        addItemType(1, R.layout.item_cart_lose_child);
        addItemType(2, R.layout.item_cart_footer);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LoseCartMulti item) {

        // Types 0 and 2 skip binding entirely because their layouts carry no item data.
        if (item.getItemType() == 1) {

            MoreStyleImageView iv_goods = helper.getView(R.id.iv_goods);
            // getGoods() must be non-null for every type 1 row, since it is read several times
            // below.
            Glide.with(mContext).load(item.getGoods().getImage()).placeholder(R.drawable.default_goods).error(R.drawable.default_goods).into(iv_goods);
            helper.setText(R.id.tv_name, item.getGoods().getProductName())
                    .setText(R.id.tv_sku, item.getGoods().getSku());

            int stockNumber = item.getGoods().getStockNumber();
            // Only a stockNumber of exactly 1 picks "商品已下架". Any other value, such as 0 or 5,
            // picks "商品暂无库存".
            if (stockNumber == 1) {
                helper.setText(R.id.tv_lose, "商品已下架");
            } else {
                helper.setText(R.id.tv_lose, "商品暂无库存");
            }
        }
    }
}
