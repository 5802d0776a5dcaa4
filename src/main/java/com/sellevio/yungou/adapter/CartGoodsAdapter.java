/*
 * Renders a shopping cart as one flat list of shop header rows, goods rows and footer rows, each
 * with its own layout. Headers carry a shop-level checkbox, and goods rows carry a checkbox,
 * quantity controls and price. All of these are child click targets, so the host changes the
 * selection and quantities and then rebinds. A sum-total listener can be registered for a callback
 * with price, item count and checked count.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.CartMulti;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;
import com.almevo.widget.JTextView;
import com.almevo.widget.MoreStyleImageView;

import java.util.List;

public class CartGoodsAdapter extends BaseMultiItemQuickAdapter<CartMulti, BaseViewHolder> {

    Context mContext;

    public CartGoodsAdapter(List<CartMulti> data, Context context) {
        super(data);
        mContext = context;
        // Each CartMulti item type is mapped to its layout; an item's getItemType must return one
        // of these codes.
        addItemType(CartMulti.HEADER, R.layout.item_cart_header);
        addItemType(CartMulti.GOODS, R.layout.item_cart_child);
        addItemType(CartMulti.FOOTER, R.layout.item_cart_footer);
        addChildClickViewIds(R.id.ck_shop_check);
        // The checkbox, the quantity field and the add and subtract buttons all report as child
        // clicks, so quantity changes are handled outside the adapter.
        addChildClickViewIds(R.id.iv_check, R.id.pv_number, R.id.iv_add, R.id.et_num, R.id.iv_subtract);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, CartMulti cart) {
        // Rows are filled only for item types 0 and 1. Rows of any other type stay as inflated,
        // with no data bound.
        switch (cart.getItemType()) {
            case 0:
                // Header row shows the shop name and its select-all state from the header bean.
                holder.setText(R.id.tv_shop_name, cart.getHeader().getShopName());
                CheckBox ck_shop_check = holder.getView(R.id.ck_shop_check);
                ck_shop_check.setChecked(cart.getHeader().isShopSelect());
                break;
            case 1:
                MoreStyleImageView ivGoods = holder.getView(R.id.iv_goods);
                JTextView etNum = holder.getView(R.id.et_num);
                RelativeLayout rl = holder.getView(R.id.rl);
                JImageView add = holder.getView(R.id.iv_add);
                JImageView subtract = holder.getView(R.id.iv_subtract);
                // The default goods picture covers both loading and failure.
                Glide.with(mContext).load(cart.getGoods().getImage()).placeholder(R.drawable.default_goods).error(R.drawable.default_goods).into(ivGoods);
                // The unit is shown after a slash, so a unit of kg reads "/kg".
                holder.setText(R.id.tv_name, cart.getGoods().getProductName()).setText(R.id.tv_sku, cart.getGoods().getSku()).setText(R.id.tv_unit, "/" + cart.getGoods().getValuationCompany());

                // The price is prefixed with a yen sign parsed from an HTML entity.
                holder.setText(R.id.tv_price, Html.fromHtml("&yen") + cart.getGoods().getProductOriginalPrice());
                // The quantity is shown as text; it changes only when the host updates the bean
                // and rebinds.
                etNum.setText(String.valueOf(cart.getGoods().getProductNumber()));
                CheckBox ivCheck = holder.getView(R.id.iv_check);
                ivCheck.setChecked(cart.getGoods().isGoodsSelect());
                break;
        }


    }

    public void setSumTotalListener(SumTotalListener listener) {
        sumTotalListener = listener;
    }

    private SumTotalListener sumTotalListener;

    /**
     * Callback shape carrying the summed price as a string, the total count and the number of
     * checked items.
     */
    public interface SumTotalListener {
        public void sumTotal(String sumPrice, int sumCount, int checkedCount);
    }
}
